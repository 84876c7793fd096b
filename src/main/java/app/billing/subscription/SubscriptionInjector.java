/*
 * Declares the hook BaseSubscriptionFragment2 invokes on its generated component to inject itself.
 */
package app.billing.subscription;

import app.shred.android.ui.subscription.SubscriptionFragment;

public interface SubscriptionInjector {
    void injectSubscription(SubscriptionFragment subscriptionFragment);
}
