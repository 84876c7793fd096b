package app.shred.android.feature.workout.circuit

import androidx.lifecycle.viewModelScope
import app.shred.android.feature.profile.followers.util.exerciseTimeInSeconds
import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel
import kotlinx.coroutines.launch

suspend fun WorkoutSessionViewModel.onExerciseTimerCountDownComplete() {
    val exerciseInfo = workoutSessionManager.currentExercise()
    val roundCount = exerciseInfo.parentExercise.roundCount
    val duration = exerciseInfo.exerciseTimeInSeconds
    // This replaces workoutJob, so a later cancel stops the continuation rather than the finished
    // countdown.
    workoutJob = viewModelScope.launch {
        exerciseTimerCountDownContinuation(
            exerciseInfo,
            duration,
            roundCount
        )
    }
}
