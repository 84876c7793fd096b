/*
 * Maps the status code of the password change reply onto loadState.
 */
package app.shred.android.feature.accountSettings.handlers

import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.accountSettings.PasswordSettingsViewModel
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class PasswordUpdateObserver<T> constructor(
  private val viewModel: PasswordSettingsViewModel,
) : Consumer<T> {
  override fun accept(t: T) {
    val user = t as BaseResponseV2<*>
    // Codes 200 through 300 inclusive count as success: 204 and 300 give SUCCESS with true, while
    // 199 or 401 give ERROR with the server message.
    if (200 > user.code || 300 < user.code)
      viewModel.loadState.value =
        Resource(LoadState.ERROR, false, user.message)
    else
      viewModel.loadState.value = Resource(LoadState.SUCCESS, true, null)
  }
}
