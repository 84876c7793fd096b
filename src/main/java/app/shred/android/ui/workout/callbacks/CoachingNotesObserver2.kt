/*
 * Opens the coaching notes screen for the saved workout, circuit and exercise that match the
 * workout type carried by a one-shot event. The event is checked and consumed first, so a
 * redelivered value does nothing. The workout id is then picked from the saved progress by type,
 * and the notes slide up over the current screen.
 */
package app.shred.android.ui.workout.callbacks

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.shred.android.R
import app.shred.android.data.entity.WorkoutType
import app.shred.android.ui.workout.WorkoutActivity
import app.shred.android.util.event.Resource

class CoachingNotesObserver2<T>(val activity: WorkoutActivity) : Observer<T> {
    override fun onChanged(value: T) {
        val event = value as Resource<*>
        // Already handled events are ignored, so a redelivered value does not open the notes a
        // second time.
        if (event.consumed) {
            return
        }

        // Navigation only happens when consume() yields a non-null value.
        if (event.consume() != null) {
            activity.viewModel.apply {
                // Each workout type maps to its own saved id. Missing progress, a null type or any
                // other type falls back to -1. For example, SHRED with no saved progress gives -1,
                // which is still passed on.
                val workoutId = when (event.data as WorkoutType?) {
                    WorkoutType.NORMAL -> shredAppSettings.workoutProgress?.baseWorkoutId ?: -1
                    WorkoutType.SHRED -> shredAppSettings.workoutProgress?.muscleWorkoutId ?: -1
                    WorkoutType.CARDIO_SHRED -> shredAppSettings.workoutProgress?.cardioWorkoutId ?: -1
                    else -> -1
                }
                val circuitIndex = getCircuitIndex()
                // Defaults to the first exercise, 0, when no progress is saved.
                val circuitExerciseIndex =
                    shredAppSettings.workoutProgress?.circuitExerciseIndex ?: 0

                val navController =
                    activity.findNavController(R.id.workout_nav_host_fragment)
                // The notes enter from the bottom and leave downward when popped, while the screen
                // underneath stays in place.
                val navOptions =
                    NavOptions.Builder()
                        .setLaunchSingleTop(false)
                        .setPopUpTo(-1, false)
                        .setEnterAnim(R.anim.in_from_bottom)
                        .setExitAnim(R.anim.stay)
                        .setPopEnterAnim(R.anim.stay)
                        .setPopExitAnim(R.anim.out_to_bottom)
                        .build()

                navController.navigate(
                    R.id.coachingNotesFragment,
                    bundleOf(
                        "workoutId" to workoutId,
                        "circuitIndex" to circuitIndex,
                        "exerciseIndex" to circuitExerciseIndex
                    ),
                    navOptions
                )
            }
        }
    }
}
