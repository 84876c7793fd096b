package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.Circuit

/**
 * Every exercise gets this circuit's id and the same dayId, which is stored as the circuit's
 * workoutId; absent exercises stay null.
 */
fun CircuitResponse.toCircuit(dayId: Int?) = Circuit(
	id = id,
	type = type,
	restTime = restTime,
	restBetweenCircuitsTime = restBetweenCircuitsTime,
	setsQuantity = setsQuantity,
	exercises = exercises?.mapTo(arrayListOf()) { it.toExercise(id, dayId) },
	workoutId = dayId
)
