package app.shred.android.logic.settings.training

import androidx.lifecycle.MutableLiveData
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class TrainingSettingsErrorConsumer<T>(
    private val viewModel: TrainingSettingsViewModel
) : Consumer<T> {
    override fun accept(throwable: T) {
        val error = throwable as Throwable
        // This replaces saveRequest as the load action does; observers of the old instance are
        // left behind.
        viewModel.saveRequest = MutableLiveData<Resource<Boolean>>()
        // Error state with data false; the message may be null.
        viewModel.saveStatus.value = Resource(LoadState.ERROR, false, error.message)
    }
}
