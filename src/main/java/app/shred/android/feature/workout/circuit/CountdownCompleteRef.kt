/*
 * Continues after an exercise countdown ends: it reads the current exercise, then launches
 * exerciseTimerCountDownContinuation in the view model's scope with the exercise's id and time in
 * seconds, keeping the job in workoutJob.
 */
package app.shred.android.feature.workout.circuit

import androidx.lifecycle.viewModelScope
import app.shred.android.feature.exercise.timer.domain.exerciseTimeInSeconds
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.launch

suspend fun WorkoutSessionViewModel.onExerciseTimerCountDownComplete() {
    val exerciseInfo = workoutSessionManager.currentExercise()
    val roundCount = exerciseInfo.id
    val duration = exerciseInfo.exerciseTimeInSeconds
    workoutJob = viewModelScope.launch {
        exerciseTimerCountDownContinuation(
            this@onExerciseTimerCountDownComplete,
            exerciseInfo,
            duration,
            roundCount
        )
    }
}
