/*
 * The rest timer finishing advances the session just as a Next click does.
 */
package app.shred.android.feature.workout.circuit

import app.shred.android.feature.workout.presentation.WorkoutSessionViewModel

suspend fun WorkoutSessionViewModel.restTimerCompleteCoroutine() {
    handleNextButtonClicked()
}
