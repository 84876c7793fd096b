/*
 * Turns a username-check reply into usernameCheckResult: ERROR if the name is taken, SUCCESS
 * otherwise, and the searched name is carried as data either way.
 */
package app.shred.android.feature.accountSettings.handlers

import app.shred.android.data.api.response.CheckUsernameExistsResponse
import app.shred.android.data.api.response.v2.BaseResponseV2
import app.shred.android.feature.accountSettings.NameEmailSettingsViewModel
import app.shred.android.util.event.LoadState
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class CheckUsernameObserver<T> constructor(
  private val viewModel: NameEmailSettingsViewModel,
) : Consumer<T> {
  override fun accept(t: T) {
    // Any other item type throws ClassCastException here, inside the subscriber.
    val baseResponse = t as BaseResponseV2<*>
    val response = baseResponse.response

    if ((response as CheckUsernameExistsResponse?)?.userUsernameExists == true) {
      viewModel.usernameCheckResult.value =
        Resource(
          LoadState.ERROR,
          (baseResponse.response as CheckUsernameExistsResponse).searchRequest,
          null
        )
    } else {
      // A null response or a null searchRequest still yields SUCCESS, with an empty string as the
      // name.
      val response = (baseResponse.response as CheckUsernameExistsResponse?)?.searchRequest ?: ""
      viewModel.usernameCheckResult.value = Resource(LoadState.SUCCESS, response, null)
    }
  }
}
