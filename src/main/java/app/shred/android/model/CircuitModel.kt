/*
 * Mutable circuit settings and exercises; all fields default to zero or empty.
 */
package app.shred.android.model

data class CircuitModel(
    var id: Int = 0,
    var roundsQuantity: Int = 0,
    var restBetweenCircuits: Int = 0,
    var defaultRestTime: Int = 0,
    var exercises: ArrayList<ExerciseModel> = arrayListOf()
)
