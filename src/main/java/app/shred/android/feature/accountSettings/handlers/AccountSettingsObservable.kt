package app.shred.android.feature.accountSettings.handlers

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class AccountSettingsObservable : BaseObservable() {
  @get:Bindable
  var username: String = ""
  @get:Bindable
  var email: String = ""
  @get:Bindable
  var password: String = ""

  /**
   * loading has no Bindable getter; only setLoading notifies observers, and direct writes to the
   * field do not.
   */
  @JvmField
  var loading = false
  fun setLoading(loading: Boolean) {
    this.loading = loading
    notifyPropertyChanged(10)
  }
}
