/*
 * Gives FitnessTestRepsFragment its Hilt dependencies through a fragment component built on first
 * request. Attaching through either onAttach overload wraps the host context and then injects this
 * via OnboardingStepInjector. The non-null wrapper and the injected flag keep later attaches from
 * injecting again. getContext and onGetLayoutInflater expose FragmentContextWrapper instances, and
 * view models come from Hilt's fragment factory.
 */
package app.registration.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * 这一段代码的目的就是每个fragment继承这个inject base class，就有了依赖注入Injectable field的功能
 */
public abstract class InjectableFragmentSecondary extends Fragment implements GeneratedComponentManager<Object> {



    /**
     * Fragments are recreated through a public no-arg constructor, so subclasses need one
     * available.
     */
    public InjectableFragmentSecondary() {
    }

    // Only one ContextWrapper can be associated with a fragment.
    public ContextWrapper contextWrapper;


    @Override
    public Context getContext() {
        // Returns null before the first onAttach, since initializeComponentContext is where the
        // wrapper gets assigned.
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this);
    }


    /**
     * Volatile for the double-checked creation in generatedComponent; without it the unlocked read
     * could see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped before the inject call, so a failed injection is not retried on a later attach.
     */
    public boolean injected = false;
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    public final void initializeComponentContext() {
        // 确保context创建先于依赖注入
        if (contextWrapper == null) {
            // Uses super.getContext() because this class's getContext returns the wrapper, which
            // is still null here.
            Context context = super.getContext();
            contextWrapper = new FragmentContextWrapper(context, this);
            // The casts throw ClassCastException unless the component implements
            // OnboardingStepInjector and this is a FitnessTestRepsFragment.
            if (!injected) {
                // Guard against calling injection more than once.
                injected = true;
                ((OnboardingStepInjector) generatedComponent()).injectOnboardingStep((FitnessTestRepsFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new inflater over a FragmentContextWrapper so that inflated views get a context
        // bound to this fragment.
        return LayoutInflater.from(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //只能绑定一个Activity component
        ContextWrapper wrappedActivity = contextWrapper;
        // The check passes only when no wrapper exists yet or when findActivity of the existing wrapper is
        // this same activity.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // When onAttach(Context) has already created the wrapper, this call returns without doing
        // anything.
        initializeComponentContext();
    }
}
