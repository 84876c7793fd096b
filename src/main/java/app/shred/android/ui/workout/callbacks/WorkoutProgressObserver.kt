/*
 * Redraws the in-progress workout screen whenever progress changes, branching on the workout type
 * compared by identity. Cardio-shred workouts, and normal workouts flagged as cardio, show the
 * cardio exercise view sized by the current circuit's exercise count. Shred workouts update the
 * progress dots and swap in a new exercise fragment for the current circuit, exercise and set.
 */
package app.shred.android.ui.workout.callbacks

import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.data.entity.WorkoutType
import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout.WorkoutInProgressFragment

class WorkoutProgressObserver(private val fragment: WorkoutInProgressFragment) : Observer<WorkoutProgress> {
    override fun onChanged(progress: WorkoutProgress) {
        // With no loaded training there is nothing to draw, so the update is dropped.
        val workout = fragment.cardioAndMuscleViewModel.trainingLiveData.value?.workout ?: return

        if (fragment.cardioAndMuscleViewModel.workoutType === WorkoutType.CARDIO_SHRED) {
            fragment.showCardioExerciseFragment(progress, workout.circuitsModel[progress.circuitIndex].exercises.size)
        }

        // Different progress for Muscle Shred workouts
        if (fragment.cardioAndMuscleViewModel.workoutType === WorkoutType.SHRED) {
            val workoutSize = workout.circuitsModel[progress.circuitIndex].exercises.size
            // The dots count the exercises in the current circuit and mark the current exercise
            // index.
            fragment.binding!!.workoutProgressView.populateDots(
                workoutSize,
                progress.circuitExerciseIndex
            )

            // Nice transitions
            val fm = fragment.childFragmentManager
            // Slide only when an exercise fragment is already showing, so the first exercise
            // appears without animation.
            var canAnimate = false
            val existing = fm.findFragmentById(R.id.current_exercise_container)
            if (existing is WorkoutExerciseFragment) {
                canAnimate = true
            }

            if (canAnimate) {
                val ft = fm.beginTransaction()

                // Forward moves enter from the right and leave to the left; backward moves, as set
                // by the previous-step dialog, reverse both.
                ft.setCustomAnimations(
                    if (progress.isNavigationForward) R.anim.in_from_right else R.anim.in_from_left,
                    if (progress.isNavigationForward) R.anim.out_to_left else R.anim.out_to_right
                )
                ft.replace(R.id.current_exercise_container,
                    WorkoutExerciseFragment.newInstance(
                        progress.circuitIndex, progress.circuitExerciseIndex,
                        progress.setIndex
                    )
                )

                ft.commit()
            } else {
                val ft = fm.beginTransaction()

                ft.replace(R.id.current_exercise_container,
                    WorkoutExerciseFragment.newInstance(
                        progress.circuitIndex, progress.circuitExerciseIndex,
                        progress.setIndex
                    )
                )

                ft.commit()
            }
        }

        if (fragment.cardioAndMuscleViewModel.workoutType === WorkoutType.NORMAL) {
            if (fragment.cardioAndMuscleViewModel.isCardioWorkout()) {
                fragment.showCardioExerciseFragment(progress, workout.circuitsModel[progress.circuitIndex].exercises.size)
            }
        }
    }
}
