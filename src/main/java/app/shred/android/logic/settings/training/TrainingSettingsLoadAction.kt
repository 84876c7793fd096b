/*
 * On load completion, swaps in a fresh saveRequest, publishes the cached user's settings and posts
 * a true save status.
 */
package app.shred.android.logic.settings.training

import androidx.lifecycle.MutableLiveData
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Action

class TrainingSettingsLoadAction(
    private val viewModel: TrainingSettingsViewModel
) : Action {
    override fun run() {
        viewModel.saveRequest = MutableLiveData<Resource<Boolean>>()
        // Posts null when no user is cached.
        viewModel.userSettings.value = viewModel.userRepository.getCachedUser()?.settings
        viewModel.saveStatus.value = Resource(true)
    }
}
