/*
 * Declares the injection hook BaseFragment2 invokes on its generated component.
 */
package app.billing.subscription;

public interface FragmentInjector {
    void inject(BaseSubscriptionFragment subscriptionFragment);
}
