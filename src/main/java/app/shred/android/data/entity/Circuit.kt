package app.shred.android.data.entity

import f1.g.e.a0.b

/**
 * workoutId defaults to null; the other numeric fields default to 0.
 */
data class Circuit(
    var id: Int = 0,
    var type: String? = null,
    @b("rest_time")
    var restTime: Int = 0,
    @b("rest_between_circuits_time")
    var restBetweenCircuitsTime: Int = 0,
    @b("sets_quantity")
    var setsQuantity: Int = 0,
    var exercises: List<Exercise>? = null,
    var workoutId: Int? = null
)
