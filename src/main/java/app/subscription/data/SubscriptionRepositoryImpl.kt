package app.subscription.data

import app.profile.followers.subscriptionStatusToDomainModel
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
    override suspend fun updateUserSubscriptionStatusOnServer(): Result<Boolean> = apiCallHandler.safeApiCall {
        subscriptionApi.verifySubscriptionStatusWithRemoteServices()
    }.mapCatching { it.subscriptionStatusToDomainModel().isSubscribed }

    override suspend fun purchaseSubscription(purchaseToken: String, subscriptionId: String): Result<Unit> {
        return apiCallHandler.safeApiCall {
            val request = SubscriptionPostBody(purchaseToken, subscriptionId, false)
            subscriptionApi.purchaseSub(request)
        }
    }

    override suspend fun shouldAskToSubscribe(): Boolean {
        // A failed status request counts as subscribed, so the user is not asked
        val hasSubscription = getSubscriptionStatus().getOrDefault(true)
        // Ask only when every check passes: not subscribed, completed workouts not above the
        // quantity (3 of 3 asks, 4 of 3 does not), payment screen enabled, data loaded.
        return !(hasSubscription ||
                shredAppSettings.getWorkoutQuantity() < shredAppSettings.getCompletedWorkoutNumber() ||
                shredAppSettings.isPaymentScreenDisabled() ||
                shredAppSettings.isDataLoaded() == false)
    }

    /**
     * Failures are returned as they are; each caller picks its own fallback.
     */
    suspend fun getSubscriptionStatus(): Result<Boolean> = apiCallHandler.safeApiCall { subscriptionApi.getSubscriptionStatus() }
        .mapCatching { it.subscriptionStatusToDomainModel().isSubscribed }
}
