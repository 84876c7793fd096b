package app.shred.classsession.ui

import app.shred.android.common.event.SideEffect

/**
 * Percent values are Long, and timeLeftText arrives already formatted for display.
 */
sealed class ClassUpdateEvent : SideEffect {
    data class UpdateClassDurationProgressBar(val percentComplete: Long) : ClassUpdateEvent()
    data class UpdateExerciseProgress(
        val percentComplete: Long,
        val timeLeftText: String
    ) : ClassUpdateEvent()
    data class UpdateCurrentExerciseName(val name: String) : ClassUpdateEvent()
    data class UpdateExerciseTimerVisibility(val visible: Boolean) : ClassUpdateEvent()
    object ResetExerciseTimer : ClassUpdateEvent()
    object ShowCountdown: ClassUpdateEvent()
    object HideCountdown: ClassUpdateEvent()
}
