/*
 * Defines the two parcelable custom workout kinds, passed as a fragment argument to choose how the
 * dialog behaves.
 */
package app.shred.android.feature.workout.presentation.workoutSelection.customWorkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CustomWorkoutType : Parcelable {
    @Parcelize
    object Default : CustomWorkoutType()

    @Parcelize
    object CardioSession : CustomWorkoutType()
}
