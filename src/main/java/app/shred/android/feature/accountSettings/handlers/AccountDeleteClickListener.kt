package app.shred.android.feature.accountSettings.handlers

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import android.widget.Button
import android.widget.ProgressBar
import app.shred.android.feature.accountSettings.AccountSettingsFragment
import app.shred.android.logic.settings.training.TrainingSettingsResultConsumer

class AccountDeleteClickListener constructor(
  private val fragment: AccountSettingsFragment,
  private val progressBar: ProgressBar,
  private val deleteButton: Button,
  private val cancelButton: Button,
) : View.OnClickListener {
  override fun onClick(view: View?) {
    // Hiding both buttons while the spinner shows stops a second tap from starting another removal
    // during the request.
    progressBar.visibility = View.VISIBLE
    deleteButton.visibility = View.INVISIBLE
    cancelButton.visibility = View.INVISIBLE
    val viewModel = fragment.viewModel
    // The subscription is kept in the view model's disposable.
    viewModel.disposables.add(
      viewModel.userRepository.removeMe().observeOn(AndroidSchedulers.mainThread())
        .subscribe(TrainingSettingsResultConsumer(viewModel), TrainingSettingsResultConsumer(viewModel))
    )
  }
}
