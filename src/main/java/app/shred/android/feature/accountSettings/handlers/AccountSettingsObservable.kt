/*
 * Bindable holder for the account form, in which only setLoading notifies observers.
 */
package app.shred.android.feature.accountSettings.handlers

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class AccountSettingsObservable : BaseObservable() {
  @JvmField
  var username: String = ""
  @JvmField
  var email: String = ""
  @JvmField
  var password: String = ""

  @JvmField
  var loading = false
  fun setLoading(loading: Boolean) {
    this.loading = loading
    // Signals binding id 10; plain writes to loading or to the other fields notify nothing.
    notifyPropertyChanged(10)
  }
}
