/*
 * Opens the subscription screen from the start-workout screen and passes the gender stored in
 * shredAppSettings. Gender.fromString maps the stored text to a Gender. If that Gender's value is
 * null, the call throws IllegalArgumentException before any navigation happens.
 */
package app.shred.android.ui.workout.callbacks

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.model.Gender
import app.shred.android.ui.workout.StartWorkoutFragment

suspend fun subscriptionNavigationCoroutine(fragment: StartWorkoutFragment) {
    fragment.startWorkoutViewModel.shredAppSettings.gender
        .let {
            val gender = Gender.fromString(it)
            val genderValue = gender.value
                ?: throw IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.")
            fragment.apply {
                findNavController().navigate(
                    R.id.action_startWorkoutFragment_to_subscriptionFragment,
                    bundleOf("gender" to genderValue)
                )
            }
        }
}
