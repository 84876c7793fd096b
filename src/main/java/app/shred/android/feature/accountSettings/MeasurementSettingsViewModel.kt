/*
 * Applies a new weight unit to the cached user and sends the updated user to the repository on an
 * IO thread, but only when the unit differs from the current one.
 */
package app.shred.android.feature.accountSettings

import androidx.lifecycle.ViewModel
import app.shred.android.data.repository.UserRepository
import app.shred.android.model.MeasureType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MeasurementSettingsViewModel(val userRepository: UserRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    fun updateMeasurementUnits(type: MeasureType){
        val user = userRepository.getCachedUser()
        val measurementUnits = user?.settings?.measurementUnits
        if (measurementUnits != type){
            // The unit is written onto the settings object that getCachedUser returned, and
            // updateMe is then called with that same user.
            user?.settings?.measurementUnits = type
            user?.let {
                disposables.add(
                    userRepository.updateMe(it)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {},{}
                        )
                )
            }
        }
    }
}
