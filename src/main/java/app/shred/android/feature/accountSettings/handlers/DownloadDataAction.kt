package app.shred.android.feature.accountSettings.handlers

import app.shred.android.logic.settings.training.TrainingSettingsSuccessAction

/**
 * Used as a plain callback; the download result goes to TrainingSettingsSuccessAction.
 */
class DownloadDataAction constructor(
  private val owner: SettingsFragmentHost,
) : Function0<Unit> {
  override fun invoke() {
    val viewModel = owner.fragment.viewModel
    viewModel.disposable.add(
      viewModel.userService.downloadData().subscribe(TrainingSettingsSuccessAction(viewModel))
    )
  }
}
