/*
 * Starts the user data download from the settings host's view model; as a Function0 it can be
 * passed wherever a () -> Unit is expected.
 */
package app.shred.android.feature.accountSettings.handlers

import app.shred.android.logic.settings.training.TrainingSettingsErrorConsumer
import app.shred.android.logic.settings.training.TrainingSettingsSuccessAction
import io.reactivex.android.schedulers.AndroidSchedulers


class DownloadDataAction constructor(
  private val owner: SettingsFragmentHost,
) : Function0<Unit> {
  override fun invoke() {
    val viewModel = owner.fragment.viewModel
    // The subscription is kept in the view model's disposables, and both outcomes arrive on the
    // main thread.
    viewModel.disposables.add(
      viewModel.userRepository.downloadData().observeOn(AndroidSchedulers.mainThread())
        .subscribe(TrainingSettingsSuccessAction(viewModel), TrainingSettingsErrorConsumer(viewModel))
    )
  }
}
