/*
 * Describes a circuit of exercises with rest times, a set count and an optional workout id.
 * SerializedName maps the snake_case JSON keys onto these fields, and because every field has a
 * default the class has a no-argument constructor.
 */
package app.shred.android.data.entity

import com.google.gson.annotations.SerializedName

data class Circuit(
    var id: Int = 0,
    var type: String? = null,
    @SerializedName("rest_time")
    var restTime: Int = 0,
    @SerializedName("rest_between_circuits_time")
    var restBetweenCircuitsTime: Int = 0,
    @SerializedName("sets_quantity")
    var setsQuantity: Int = 0,
    var exercises: List<Exercise>? = null,
    var workoutId: Int? = null
)
