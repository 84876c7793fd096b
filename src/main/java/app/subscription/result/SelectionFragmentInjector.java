/*
 * Injection contract that HiltSelectionFragmentBase invokes to inject a
 * SubscriptionResultFragment.
 */
package app.subscription.result;

public interface SelectionFragmentInjector {
    void injectFragment(SubscriptionResultFragment fragment);
}
