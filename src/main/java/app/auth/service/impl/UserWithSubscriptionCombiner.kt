/*
 * Merges the fetched user with their subscription state, treating a subscription as active if
 * either the server or the billing manager reports one.
 */
package app.auth.service.impl

import app.shred.android.data.api.response.BaseResponse
import app.shred.android.data.api.response.SubscribedInfoResponse
import app.shred.android.data.api.response.User
import app.shred.android.data.service.exception.ServerErrorException
import io.reactivex.functions.BiFunction

// Combines the user response with the subscription state
class UserWithSubscriptionCombiner(
    private val repository: AuthRepositoryImpl,
) : BiFunction<Result<BaseResponse<User>>, SubscribedInfoResponse, Pair<User, Boolean>> {
    override fun apply(result: Result<BaseResponse<User>>, isSubscribed: SubscribedInfoResponse): Pair<User, Boolean> {
        val response = result.getOrNull()
        // A failed fetch or a non-200 code throws ServerErrorException, which errors the combined
        // stream.
        if (response == null || response.code != 200) {
            throw ServerErrorException()
        }
        val user = response.response!!
        // The billing manager is asked only when the server says the user is not subscribed.
        val hasSubscription = if (!isSubscribed.isSubscribed) {
            repository.billingHelper.hasActiveSubscription()
        } else {
            true
        }
        return Pair(user, hasSubscription)
    }
}
