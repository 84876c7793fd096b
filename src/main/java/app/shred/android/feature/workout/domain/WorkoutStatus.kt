package app.shred.android.feature.workout.domain

/**
 * Where the user's last workout stands. Sealed, so a when over the statuses needs no else branch.
 */
sealed class WorkoutStatus {
    object JustStarted : WorkoutStatus()
    object RegularInProgress : WorkoutStatus()
    object QuickHiitInProgress : WorkoutStatus()
    object QuickCardioInProgress : WorkoutStatus()
    object PartiallyCompleted : WorkoutStatus()
    object Completed : WorkoutStatus()
}
