package app.auth.service.impl

import app.shred.android.data.api.response.SubscribedInfoResponse
import io.reactivex.functions.Function

// Falls back to a not-subscribed response when the subscription check fails
object SubscriptionErrorFallback : Function<Throwable, SubscribedInfoResponse> {
    /**
     * Any failure of the subscription check reads as not subscribed, so login goes on without it.
     */
    override fun apply(t: Throwable): SubscribedInfoResponse {
        return SubscribedInfoResponse(
            false,
            0
        )
    }
}
