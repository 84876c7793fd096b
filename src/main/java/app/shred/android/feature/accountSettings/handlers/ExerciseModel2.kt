package app.shred.android.feature.accountSettings.handlers

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * The name and e-mail form's state: the four edited fields, which the form's binding writes back as
 * they are typed, and whether saving is allowed and a request is running.
 */
class ExerciseModel2 : BaseObservable() {
  @get:Bindable
  var username: String = ""
  @get:Bindable
  var firstName: String = ""
  @get:Bindable
  var lastName: String = ""
  @get:Bindable
  var email: String = ""

  var saveEnabled: Boolean = true
    set(value) {
      field = value
      notifyChange()
    }

  var isLoading: Boolean = false
    set(value) {
      field = value
      notifyChange()
    }
}
