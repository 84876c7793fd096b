/*
 * Gives the SavedStateRegistry a Bundle from which the workout session can be resumed. It holds
 * the manager's style, status, current index, the index before it, rest seconds and the time of
 * saving.
 */
package app.shred.android.feature.workout.circuit

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import app.shred.android.feature.workout.presentation.ResumeWorkoutSessionArgs
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel

class WorkoutSessionStateSaver(private val viewModel: WorkoutSessionViewModel) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        return Bundle().apply {
            // This is currentIndex minus one, clamped at zero. Index 3 saves 2, and index 0 gives
            // -1, which is saved as 0, so the resume args never hold a negative position.
            val currentExercise = (viewModel.workoutSessionManager.currentIndex - 1)
                .takeIf { it >= 0 } ?: 0
            // The args are stored under a fixed key that any reader of this saved state has to
            // use.
            putParcelable(
                "state_resume_workout_session",
                ResumeWorkoutSessionArgs(
                    viewModel.workoutSessionManager.workoutStyle,
                    viewModel.workoutSessionManager.status(),
                    currentExercise,
                    viewModel.workoutSessionManager.currentIndex,
                    viewModel.workoutSessionManager.restSeconds,
                    System.currentTimeMillis()
                )
            )
        }
    }
}
