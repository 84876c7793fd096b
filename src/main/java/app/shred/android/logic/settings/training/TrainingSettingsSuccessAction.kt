/*
 * Posts a true Resource to the view model's notificationStatus each time run is called; it reads
 * no input.
 */
package app.shred.android.logic.settings.training

import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Action

class TrainingSettingsSuccessAction(
    private val viewModel: TrainingSettingsViewModel
) : Action {
    override fun run() {
        viewModel.notificationStatus.value = Resource(true)
    }
}
