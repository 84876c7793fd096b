/*
 * Gson model of a workout circuit, which toCircuit turns into a Circuit entity.
 */
package app.shred.android.data.api.response.v2

import com.google.gson.annotations.SerializedName

/**
 * Only exercises and type are nullable; the rest times and the set count are plain ints.
 */
data class CircuitResponse constructor(
	@SerializedName("id")
	val id: Int,
	
	@SerializedName("exercises")
	val exercises: List<ExerciseResponse>?,
	
	@SerializedName("rest_between_circuits_time")
	val restBetweenCircuitsTime: Int,
	
	@SerializedName("rest_time")
	val restTime: Int,
	
	@SerializedName("sets_quantity")
	val setsQuantity: Int,
	
	@SerializedName("type")
	val type: String?
)
