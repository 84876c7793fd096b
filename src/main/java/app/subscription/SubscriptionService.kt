package app.subscription

interface SubscriptionService {

    suspend fun isSubscribed(): Result<Boolean>

    suspend fun submitPurchase(purchase: String, purchaseToken: String): Result<Unit>

    /**
     * Bare Boolean, unlike isSubscribed, so callers get no Result carrying a failure.
     */
    suspend fun hasSubscription(): Boolean

    /**
     * True when premium content (a workout beyond the basic styles) needs an upgrade first: the user has no
     * subscription, and a failed status request counts as none.
     */
    suspend fun isUpgradeRequired(): Boolean
}
