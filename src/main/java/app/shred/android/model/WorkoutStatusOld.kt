/*
 * Lists workout states with readable labels; WorkoutProgress.isInProgress treats the three
 * IN_PROGRESS entries as in progress.
 */
package app.shred.android.model

enum class WorkoutStatusOld(val value: String) {
    NONE(""),
    REGULAR_IN_PROGRESS("Regular circuit in progress"),
    MUSCLE_IN_PROGRESS("Muscle shred in progress"),
    CARDIO_IN_PROGRESS("Cardio shred in progress"),
    PARTIALLY_COMPLETED("Partially Completed"),
    COMPLETED("Workout completed"),
    JUST_STARTED("Just started");
}
