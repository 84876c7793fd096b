package app.shred.model.tracking

/**
 * How an exercise's reps are counted. Time covers the timer-driven kinds, timed and untimed, which
 * WorkoutDetail uses to tell timed exercises apart.
 */
sealed class RepType {
    /** Counted reps (Text+Number, Text, Text Only). */
    object Reps : RepType()

    sealed class Time : RepType() {
        object Timed : Time()
        object Untimed : Time()
    }
}
