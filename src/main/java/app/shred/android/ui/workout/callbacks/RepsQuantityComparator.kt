/*
 * Orders items by repsQuantity through compareValues, so a null count sorts first; every item must
 * be a WeightRepsLogModel.
 */
package app.shred.android.ui.workout.callbacks

import app.shred.android.model.WeightRepsLogModel

class RepsQuantityComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues(
            (lhs as WeightRepsLogModel).repsQuantity,
            (rhs as WeightRepsLogModel).repsQuantity
        )
    }
}
