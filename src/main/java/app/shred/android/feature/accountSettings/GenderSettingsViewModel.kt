/*
 * Reads and updates the cached user's gender. The read lowercases the stored value, and the write
 * compares the new value against that lowercased form. It then sets the value on the cached user
 * object and sends that user to updateMe on the IO scheduler.
 */
package app.shred.android.feature.accountSettings

import androidx.lifecycle.ViewModel

import app.shred.android.data.api.response.User
import app.shred.android.data.repository.UserRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class GenderSettingsViewModel(private val userRepository: UserRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    fun getGender(): String? {
        // Returns null when there is no cached user, no settings or no gender.
        return userRepository.getCachedUser()?.settings?.gender?.lowercase(Locale.ROOT)
    }

    fun setGender(gender: String) {
        // The comparison uses the lowercased cached value, so a cached "Male" with an argument of
        // "male" sends nothing.
        if (getGender() != gender) {
            val user: User? = userRepository.getCachedUser()
            // The gender is set on the object getCachedUser returned, and that same object is sent
            // to updateMe.
            user?.settings?.gender = gender
            // With no cached user, nothing is sent.
            user?.let {
                // Both the success and the error callbacks are empty, so the result is discarded;
                // the subscription is kept in disposables.
                disposables.add(
                    userRepository.updateMe(user)
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { })
                )
            }
        }
    }
}
