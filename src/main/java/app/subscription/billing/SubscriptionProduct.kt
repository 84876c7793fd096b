/*
 * A closed set of subscription products, each bound to one fixed store product id string.
 */
package app.subscription.billing

sealed class SubscriptionProduct(val productId: String) {
    object YearlyTrialSubscription :
        SubscriptionProduct("com.shred.android.subscription.year7daytrial")
    object MonthlySubscription :
        SubscriptionProduct("com.shred.android.subscription.monthly")

    companion object
}
