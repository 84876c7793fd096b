package app.shred.android.ui.workout.beginnermode.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.shred.android.ui.workout.beginnermode.BeginnerModePreparingProgramFragment;

import d1.t.r0;

/**
 * Lazily builds a component and injects it on the first attach. Only
 * BeginnerModePreparingProgramFragment may extend this, because injection casts this to that type.
 */
public abstract class BeginnerModePreparingProgramFragmentBase extends Fragment implements g1.a.b.b {
    public ContextWrapper componentContext;
    /**
     * volatile, so a thread that skips the lock in generatedComponent sees a fully built
     * component.
     */
    public volatile g1.a.a.c.c.e component;
    public final Object componentLock;
    public boolean injected;

    public BeginnerModePreparingProgramFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking gives one component per fragment, even when several threads ask
        // at once.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new g1.a.a.c.c.e(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null until the first onAttach. After that it returns the wrapper, not the host
        // context.
        return this.componentContext;
    }

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        return f1.n.a.a.C0(this);
    }

    // Wraps the attached context once and injects the fragment on first use.
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() is required here, because this class's getContext() returns
            // componentContext, which is still null.
            this.componentContext = new g1.a.a.c.c.f(super.getContext(), this);
            if (!this.injected) {
                // Any other subclass fails here with ClassCastException on its first attach.
                this.injected = true;
                ((BeginnerModePreparingProgramInjector) generatedComponent()).inject((BeginnerModePreparingProgramFragment) this);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater again on every call, tied to this fragment.
        return LayoutInflater.from(new g1.a.a.c.c.f(inflater, this));
    }

    /**
     * componentLock is final, so this constructor must set it as well.
     */
    public BeginnerModePreparingProgramFragmentBase(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // sameActivity is false only when a wrapper already exists and e.b of it is not this
        // activity. The first attach always passes.
        if (contextWrapper != null && g1.a.a.c.c.e.b(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        f1.n.a.a.R(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads call this, and the null check makes the later call a no-op.
        initializeComponentContext();
    }
}
