/*
 * Submits a purchase to the subscription service and exposes the stored user id. purchaseSub first
 * passes DismissPaymentScreenEvent to the analytics tracker's onError, then submits the sku and
 * token, and then queries isSubscribed. It is a suspend function, so it must be called from a
 * coroutine.
 */
package app.shred.android.logic.subscription

import androidx.lifecycle.ViewModel
import app.analytics.snowplow.events.DismissPaymentScreenEvent
import app.shred.analytics.appsflyer.AppsFlyerTracking
import app.shred.android.preferences.PreferenceStore
import app.shred.android.ui.listener.ErrorListener
import app.subscription.SubscriptionService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(
    val shredAppSettings: PreferenceStore,
    val subscriptionRepository: SubscriptionService,
    val appsFlyerService: AppsFlyerTracking,
    val analyticsTracker: ErrorListener
) : ViewModel() {
    val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    suspend fun purchaseSub(purchaseToken: String, sku: String) {
        analyticsTracker.onError(DismissPaymentScreenEvent)
        subscriptionRepository.submitPurchase(sku, purchaseToken)

        subscriptionRepository.isSubscribed()
    }

    fun getSettingsValue(): String {
        // A null userId becomes the text "null" through the string template.
        return "${shredAppSettings.userId}"
    }
}
