package app.subscription.data

import app.shred.android.common.network2.SafeApiCaller
import app.shred.android.feature.subscription.data.SubscriptionApi
import app.shred.android.feature.subscription.data.model.SubscriptionPostBody
import app.shred.android.preferences.PreferenceStore
import app.subscription.SubscriptionService

class SubscriptionRepositoryImpl(
    val apiCallHandler: SafeApiCaller,
    val subscriptionApi: SubscriptionApi,
    val shredAppSettings: PreferenceStore
) : SubscriptionService {
    /**
     * Mapping runs inside mapCatching, so a mapping exception becomes a failed Result instead of a
     * throw.
     */
    override suspend fun isSubscribed(): Result<Boolean> = apiCallHandler.safeApiCall {
        subscriptionApi.verifySubscriptionStatusWithRemoteServices()
    }.mapCatching { it.isSubscribed }

    /**
     * purchase is the subscription (product) id, purchaseToken the token Play returned for it.
     */
    override suspend fun submitPurchase(purchase: String, purchaseToken: String): Result<Unit> {
        return apiCallHandler.safeApiCall {
            val request = SubscriptionPostBody(purchaseToken, purchase, false)
            subscriptionApi.purchaseSub(request)
        }
    }

    /**
     * A failed status request counts as not subscribed, so premium content stays locked.
     */
    override suspend fun hasSubscription(): Boolean = getSubscriptionStatus().getOrDefault(false)

    override suspend fun isUpgradeRequired(): Boolean = !hasSubscription()

    suspend fun shouldAskToSubscribe(): Boolean {
        // A failed status request counts as subscribed, so the user is not asked
        val hasSubscription = getSubscriptionStatus().getOrDefault(true)
        // Ask only when every check passes: not subscribed, completed workouts not above the
        // quantity (3 of 3 asks, 4 of 3 does not), payment screen enabled, data loaded.
        return !(hasSubscription ||
                shredAppSettings.workoutQuantity < shredAppSettings.completedWorkoutNumber ||
                shredAppSettings.isPaymentScreenDisabled ||
                shredAppSettings.isDataLoaded == false)
    }

    /**
     * Failures are returned as they are; each caller picks its own fallback.
     */
    suspend fun getSubscriptionStatus(): Result<Boolean> = apiCallHandler.safeApiCall { subscriptionApi.getSubscriptionStatus() }
        .mapCatching { it.isSubscribed }
}
