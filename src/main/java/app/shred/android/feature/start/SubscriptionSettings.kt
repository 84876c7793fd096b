package app.shred.android.feature.start

import android.content.Context
import javax.inject.Inject

/**
 * The subscription settings that remote config supplies at the start: how many workouts are free,
 * whether the subscription screen is shown, and which e-mails always get it. Kept in shared
 * preferences, so they hold until the next start fetches them again.
 */
class SubscriptionSettings @Inject constructor(context: Context) {

    private val preferences =
        context.getSharedPreferences("subscription_settings", Context.MODE_PRIVATE)

    val workoutLimit: Int
        get() = preferences.getInt(WORKOUT_LIMIT_KEY, 0)

    val displaySubscriptionScreen: Boolean
        get() = preferences.getBoolean(DISPLAY_SUBSCRIPTION_SCREEN_KEY, false)

    val emailsWithSubscriptionScreen: List<String>
        get() = preferences.getString(EMAILS_WITH_SUBSCRIPTION_SCREEN_KEY, "")!!
            .split(",").filter { it.isNotEmpty() }

    fun setWorkoutLimit(workoutLimit: Int) {
        preferences.edit().putInt(WORKOUT_LIMIT_KEY, workoutLimit).apply()
    }

    fun setDisplaySubscriptionScreen(displaySubscriptionScreen: Boolean) {
        preferences.edit().putBoolean(DISPLAY_SUBSCRIPTION_SCREEN_KEY, displaySubscriptionScreen).apply()
    }

    fun setEmailsWithSubscriptionScreen(emails: List<String>) {
        preferences.edit().putString(EMAILS_WITH_SUBSCRIPTION_SCREEN_KEY, emails.joinToString(",")).apply()
    }

    private companion object {
        const val WORKOUT_LIMIT_KEY = "workout_limit"
        const val DISPLAY_SUBSCRIPTION_SCREEN_KEY = "display_subscription_screen"
        const val EMAILS_WITH_SUBSCRIPTION_SCREEN_KEY = "emails_with_subscription_screen"
    }
}
