/*
 * Launches the next step once a both-sides countdown ends: it reads the current exercise from the
 * session manager, starts a coroutine in the view model's scope and stores that job in workoutJob.
 */
package app.shred.android.feature.workout.circuit

import androidx.lifecycle.viewModelScope
import app.shred.android.feature.exercise.timer.domain.exerciseTimeInSeconds
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.launch

suspend fun WorkoutSessionViewModel.onExerciseTimerBothSidesCountDownComplete() {
    val exerciseInfo = workoutSessionManager.currentExercise()
    val counter = exerciseInfo.id

    val duration = exerciseInfo.exerciseTimeInSeconds
    workoutJob = viewModelScope.launch {
        // The built object is invoked directly, so its work runs inside this launched coroutine.
        BothSidesCountdownCompleteCoroutine(
            this@onExerciseTimerBothSidesCountDownComplete,
            exerciseInfo,
            duration,
            counter
        )()
    }
}
