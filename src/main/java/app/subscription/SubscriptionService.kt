package app.subscription

interface SubscriptionService {

    suspend fun isSubscribed(): Result<Boolean>

    suspend fun submitPurchase(purchase: String, purchaseToken: String): Result<Unit>

    /**
     * Bare Boolean, unlike isSubscribed, so callers get no Result carrying a failure.
     */
    suspend fun hasSubscription(): Boolean
}
