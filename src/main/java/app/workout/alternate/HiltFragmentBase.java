/*
 * Gives an ExerciseOptionsBottomSheet its dependency component and injects it. On attach,
 * initializeComponentContext wraps the host context. On that first pass it also passes the sheet
 * to the lazily built component through HiltFragmentInjector. getContext and onGetLayoutInflater
 * then return wrapped contexts that resolve through that component.
 */
package app.workout.alternate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Wraps the fragment's context for the component and injects the fragment on first attach.
public abstract class HiltFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked locking: the unlocked check skips the lock after the first call, and the
     * locked check keeps two threads from building two managers.
     */
    @Override
    public final Object generatedComponent() {
        if(componentManager == null) {
            synchronized(componentLock) {
                if(componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }

            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory, so view models requested through the default provider can
        // be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this);
    }

    public final void initializeComponentContext() {
        if(componentContext == null) {
            Context originalContext = super.getContext();
            componentContext = new FragmentContextWrapper(originalContext, this);
            // Casting this requires the concrete sheet to be an ExerciseOptionsBottomSheet;
            // otherwise a ClassCastException is thrown.
            if(!injected) {
                injected = true;
                ((HiltFragmentInjector) generatedComponent()).inject((ExerciseOptionsBottomSheet) this);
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context tied to this sheet rather than the bare
        // host.
        return LayoutInflater.from(new FragmentContextWrapper(layoutInflater, this));
    }

    @Deprecated
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Only a first attach, or a repeat with the same activity, passes; otherwise checkState
        // throws.
        boolean sameContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");

        initializeComponentContext();
    }
}
