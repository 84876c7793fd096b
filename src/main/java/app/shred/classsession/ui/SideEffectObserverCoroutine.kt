/*
 * Applies each effect from the view model to the session screen: the class-duration bar, the
 * exercise timer's progress, text and visibility, and the loading indicator. Unhandled events are
 * ignored. Collection lasts until the calling coroutine is cancelled.
 */
package app.shred.classsession.ui

import android.view.View
import app.shred.android.feature.classSession.presentation.ClassSessionFragment
import kotlinx.coroutines.flow.collect

internal suspend fun ClassSessionFragment.sideEffectObserverCoroutine() {
    viewModel.effects.collect {
        when (it) {
            is ClassUpdateEvent.UpdateClassDurationProgressBar -> {
                // Fractional percentages are truncated toward zero, so 42.9 sets the bar to 42.
                binding!!.pbClassDuration.progress =
                    it.percentComplete.toInt()
            }

            is ClassUpdateEvent.UpdateExerciseProgress -> {
                binding!!.classExerciseTimer.progress =
                    it.percentComplete
                        .toInt()
                binding!!.classExerciseTimer.text = it.timeLeftText
            }

            is ClassUpdateEvent.UpdateExerciseTimerVisibility -> {
                binding!!
                    .classExerciseTimer.visibility = if (!it.visible) View.GONE else View.VISIBLE
            }
            // Resetting the exercise timer shows the loading indicator, and hiding the countdown
            // hides it again.
            ClassUpdateEvent.ResetExerciseTimer -> {
                binding!!.pbLoading.visibility = View.VISIBLE
            }

            ClassUpdateEvent.HideCountdown -> {
                binding!!.pbLoading.visibility = View.GONE
            }

            else -> {}
        }
    }
}
