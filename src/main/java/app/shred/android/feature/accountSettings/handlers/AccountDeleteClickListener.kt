package app.shred.android.feature.accountSettings.handlers

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import android.widget.Button
import android.widget.ProgressBar
import io.reactivex.Single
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
    // The subscription is kept in the view model's disposable. A removed account is logged out
    // (tokens, preferences, database) off the main thread before the result is posted.
    viewModel.disposables.add(
      viewModel.userRepository.removeMe()
        .flatMap { removed -> if (removed) viewModel.userRepository.logout().toSingleDefault(true) else Single.just(false) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(TrainingSettingsResultConsumer(viewModel), TrainingSettingsResultConsumer(viewModel))
    )
  }
}
