package app.shred.model.tracking

import app.mellebex.model.LoggedReps

/**
 * Compares two [LoggedReps] by their repsQuantity in ascending order.
 */
class ExerciseOrderComparator : Comparator<LoggedReps> {
    override fun compare(o1: LoggedReps, o2: LoggedReps): Int {
        // Equal quantities compare as 0; Kotlin's stable sorts keep their existing order.
        return compareValues(o1.repsQuantity, o2.repsQuantity)
    }
}
