/*
 * Closed set of UI updates for a class screen: class and exercise progress percentages, exercise
 * name, exercise timer visibility and reset, countdown show or hide, and a network warning.
 */
package app.shred.classsession.ui

sealed class ClassUpdateEvent {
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
    object NetworkWarning: ClassUpdateEvent()
}
