package app.billing.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import d1.t.r0;

import g1.a.a.c.c.e;
import g1.a.a.c.c.f;
import g1.a.b.b;

public abstract class BaseFragment2 extends Fragment implements b {
    public boolean injected2 = false;

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        return f1.n.a.a.C0(this);
    }

    public void inject() {
        // Guards against a second injection when both attach overloads run. The cast requires this
        // to be a BaseSubscriptionFragment.
        if (!this.injected2) {
            this.injected2 = true;
            ((FragmentInjector) generatedComponent()).inject((BaseSubscriptionFragment) this);
        }
    }

    public BaseFragment2(int i) {
        super(i);
    }

    public BaseFragment2() {
    }

    public final Object componentLock = new Object();
    public volatile e componentManager;
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock make concurrent first callers
        // share a single e instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null until onAttach runs, since only onAttach assigns the field.
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (contextWrapper != null && e.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        f1.n.a.a.R(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            // Calls super.getContext() because this class's getContext() still returns null here.
            Context context = super.getContext();
            this.componentContext = new f(context, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The androidx Fragment.onAttach(Context) calls onAttach(Activity) when a host activity
        // exists, so the null check below usually finds the field already set.
        super.onAttach(context);
        if (this.componentContext == null) {
            Context context2 = super.getContext();
            this.componentContext = new f(context2, this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new f(localInflater, this));
    }
}
