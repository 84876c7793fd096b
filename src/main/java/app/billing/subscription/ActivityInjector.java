/*
 * Declares the injection hook BaseDialogFragment2 invokes on its generated component.
 */
package app.billing.subscription;

public interface ActivityInjector {
    void inject(SubscriptionDialogFragment subscriptionDialogFragment);
}
