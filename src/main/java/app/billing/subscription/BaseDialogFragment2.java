package app.billing.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import d1.p.c.k;
import d1.t.r0;

import g1.a.a.c.c.e;
import g1.a.a.c.c.f;
import g1.a.b.b;

public abstract class BaseDialogFragment2 extends k implements b {
    public boolean injected2 = false;

    @Override
    public r0.b getDefaultViewModelProviderFactory() {
        return f1.n.a.a.C0(this);
    }

    public void inject() {
        // Both onAttach overloads can reach this for one attach, so the flag limits injection to
        // once per instance. The cast requires this to be a SubscriptionDialogFragment.
        if (!this.injected2) {
            this.injected2 = true;
            ((ActivityInjector) generatedComponent()).inject((SubscriptionDialogFragment) this);
        }
    }

    public BaseDialogFragment2(int i) {
        super(i);
    }

    public BaseDialogFragment2() {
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
        // False only when an earlier attach stored a context and e.b of it is not this activity.
        if (contextWrapper != null && e.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        f1.n.a.a.R(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            // Calls super.getContext() because this class's getContext() still returns null at
            // this point.
            Context context = super.getContext();
            this.componentContext = new f(context, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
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
