package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.Circuit

/**
 * Every exercise gets this circuit's id and the same dayId; absent exercises stay null.
 */
fun CircuitResponse.toCircuit(dayId: Int?) = Circuit(
	id = id,
	type = type,
	restTime = restTime,
	restBetweenCircuitsTime = restBetweenCircuitsTime,
	setsQuantity = setsQuantity,
	exercises = exercises?.mapTo(arrayListOf()) { it.toExercise(id, dayId) },
	dayId = dayId
)
