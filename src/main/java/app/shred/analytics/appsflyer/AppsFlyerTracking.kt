package app.shred.analytics.appsflyer

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

/**
 * Install attribution and the registration and subscription events, sent through the AppsFlyer SDK.
 * No developer key ships with the app's code, so the SDK starts with an empty one.
 */
class AppsFlyerTracking(
    private val context: Context,
    private val appsFlyer: AppsFlyerLib,
    private val devKey: String = ""
) {
    fun start() {
        appsFlyer.init(devKey, null, context)
        appsFlyer.start(context)
    }

    fun trackRegistration() = log(AFInAppEventType.COMPLETE_REGISTRATION)

    fun onRegistrationCompleted() = log("registration_completed")

    fun sendSubscriptionScreenShownEvent() = log("subscription_screen_shown")

    fun sendSubscriptionDismissedEvent() = log("subscription_screen_dismissed")

    fun sendCompletedOrderEvent(skuId: String) =
        log(AFInAppEventType.PURCHASE, mapOf(AFInAppEventParameterName.CONTENT_ID to skuId))

    fun trackPaywallShown() = log("paywall_shown")

    fun trackPaywallClosed() = log("paywall_closed")

    fun trackPurchase(sku: String) = sendCompletedOrderEvent(sku)

    fun trackWorkoutCompleted(workoutId: Int, workoutQuantity: Int) =
        log("workout_completed", mapOf(AFInAppEventParameterName.CONTENT_ID to workoutId, "workout_quantity" to workoutQuantity))

    private fun log(event: String, values: Map<String, Any> = emptyMap()) =
        appsFlyer.logEvent(context, event, values)
}
