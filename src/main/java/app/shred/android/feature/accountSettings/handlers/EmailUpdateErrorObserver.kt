/*
 * Error consumer for the name and email save.
 */
package app.shred.android.feature.accountSettings.handlers

import app.shred.android.feature.accountSettings.NameEmailSettingsViewModel
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class EmailUpdateErrorObserver<T> constructor(
  val viewModel: NameEmailSettingsViewModel,
) : Consumer<T> {
  override fun accept(t: T) {
    // Posts ERROR with false as data and the throwable's message; an item that is not a Throwable
    // throws on the cast.
    viewModel.saveResult.value =
      Resource(LoadState.ERROR, false, (t as Throwable).message)
  }
}
