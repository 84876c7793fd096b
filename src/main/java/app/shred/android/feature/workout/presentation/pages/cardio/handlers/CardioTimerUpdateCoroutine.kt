/*
 * Writes the cardio exercise's total elapsed time into the page's timer text as minutes followed
 * by zero-padded seconds.
 */
package app.shred.android.feature.workout.presentation.pages.cardio.handlers

import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExerciseUiModel
import java.util.concurrent.TimeUnit

internal fun CardioEquipmentExercisePageFragment.updateCardioTimer(
        model: CardioEquipmentExerciseUiModel,
) {
    // The elapsed time shows only once the exercise has started; before that the timer keeps its text.
    when {
        model.isStartingExercise.not() -> Unit
        else -> with(binding!!) {
            // For 125000 ms, this gives 2 minutes and 125 % 60 = 5 seconds, shown as "2:05".
            // Minutes wrap at 60, so 3725000 ms also shows "2:05".
            tvTimer.text =
                    (TimeUnit.MILLISECONDS.toMinutes(model.totalExerciseTimeInMillis) % 60).toString() +
                            ":" +
                            (TimeUnit.MILLISECONDS.toSeconds(model.totalExerciseTimeInMillis) % 60)
                                    .toString()
                                    .padStart(2, '0')
        }
    }
}
