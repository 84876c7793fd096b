/*
 * Maps a logout result to a Boolean Resource on logoutStatus.
 */
package app.shred.android.logic.settings.training

import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class TrainingSettingsResultConsumer<T>(
    private val viewModel: TrainingSettingsViewModel
) : Consumer<T> {
    override fun accept(result: T) {
        // A failed removal (a Throwable) counts as false.
        val loggedOut = result == true
        // Only a Boolean true yields true; null or any other value gives false.
        viewModel.logoutStatus.value = Resource(loggedOut)
    }
}
