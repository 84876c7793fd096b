/*
 * When a remote config fetch task completes, reads the workout limit, the subscription-screen flag
 * and the email list from remote config and writes them into the view model's subscription
 * settings. The task result is never inspected, so the settings are written after a failed fetch
 * as well.
 */
package app.landing

import app.shred.android.feature.start.StartViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class RemoteConfigFetchListener<T>(private val viewModel: StartViewModel) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Long.toInt keeps only the low 32 bits: 5 stays 5, but a value beyond Int range wraps.
        val workoutLimit = viewModel.configHolder.remoteConfig.getLong("workout_limit").toInt()
        val shouldDisplaySubscription =
            viewModel.configHolder.remoteConfig.getBoolean("display_subscription_screen")
        // Comma-separated list; for example, " a , ,b" becomes [a, b] after the split below.
        val users = viewModel.configHolder.remoteConfig.getString("emails_with_subscription_screen")
        // Entries are trimmed and empty ones dropped, so an empty string gives an empty list.
        val userList = users.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        viewModel.subscriptionSettings.setDisplaySubscriptionScreen(shouldDisplaySubscription)
        viewModel.subscriptionSettings.setWorkoutLimit(workoutLimit)
        viewModel.subscriptionSettings.setEmailsWithSubscriptionScreen(userList)
    }
}
