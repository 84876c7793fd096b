/*
 * Turns each class-progress update from the repository into UI side effects and ends the class
 * once progress reports completion. Failed results are dropped without any effect.
 */
package app.shred.classsession.ui

import app.shred.android.feature.classSession.presentation.ClassSessionViewModel
import app.shred.android.util.event.TextHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect

internal suspend fun ClassSessionViewModel.handleStartClassCoroutine() {
    classSessionManager.observeClassProgress().collect { result ->
        val data = result.getOrNull() ?: return@collect
        // Exercise time is shown only for exercises with timestamps. For example, 95000 ms left
        // becomes 95 seconds before it is formatted as minutes and seconds.
        if (data.hasTimestamps) {
            sendEffect(
                ClassUpdateEvent.UpdateExerciseProgress(
                    data.currentExerciseProgress,
                    TextHelper.formatMinutesSeconds(
                        TimeUnit.MILLISECONDS.toSeconds(
                            data.currentExerciseTimeLeftInMillis
                        ).toInt()
                    )
                )
            )
        }
        // Visibility is sent on every update, so the timer hides as soon as an exercise without
        // timestamps starts.
        sendEffect(
            ClassUpdateEvent.UpdateExerciseTimerVisibility(
                data.hasTimestamps
            )
        )
        // A completed update ends the class and sends no duration or exercise-name effects.
        if (data.isClassComplete) {
            handleEndClass()
        } else {
            sendEffect(ClassUpdateEvent.UpdateClassDurationProgressBar(data.classCompletePercent))
            sendEffect(
                ClassUpdateEvent.UpdateCurrentExerciseName(
                    data.currentExerciseName
                )
            )
        }
    }
}
