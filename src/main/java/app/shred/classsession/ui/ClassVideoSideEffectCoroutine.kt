/*
 * Writes each new exercise name into the class video's label and ignores all other events. It
 * keeps collecting until the calling coroutine is cancelled or the flow ends.
 */
package app.shred.classsession.ui

import app.shred.android.feature.classSession.presentation.ClassVideoFragment
import kotlinx.coroutines.flow.collect

internal suspend fun ClassVideoFragment.classVideoSideEffectCoroutine() {
    sideEffect.collect {
        when (it) {
            is ClassUpdateEvent.UpdateCurrentExerciseName -> {
                binding!!.tvExerciseName.text = it.name
            }

            else -> {}
        }
    }
}
