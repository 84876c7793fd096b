/*
 * Declares the hook BaseRegisterSubscriptionFragment invokes on its generated component to inject
 * itself.
 */
package app.billing.subscription;

import app.shred.android.ui.subscription.RegisterSubscriptionFragment;

public interface RegisterSubscriptionInjector {
    void injectRegisterSubscription(RegisterSubscriptionFragment registerSubscriptionFragment);
}
