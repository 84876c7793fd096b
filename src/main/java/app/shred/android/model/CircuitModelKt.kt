@file:JvmName("CircuitModelKt")

package app.shred.android.model

import app.shred.android.data.api.response.v2.CircuitResponse
import app.shred.android.data.entity.Circuit

/**
 * A null exercises list leaves the model's list empty.
 */
fun Circuit.toModel() = CircuitModel(
    id = id,
    roundsQuantity = setsQuantity,
    restBetweenCircuits = restBetweenCircuitsTime,
    defaultRestTime = restTime
).also { circuitModel ->
    exercises?.forEach { exercise ->
        exercise.toModel(circuit = circuitModel).let {
            // Each exercise receives this circuit, so the circuit must exist before
            // exercises are added.
            circuitModel.exercises.add(it)
        }
    }
}

/**
 * defaultRestTime is not mapped here and stays 0.
 */
fun CircuitResponse.toModel() = CircuitModel(
    id = id,
    roundsQuantity = setsQuantity,
    restBetweenCircuits = restBetweenCircuitsTime,
    // A response that carries no exercises gives an empty list
    exercises = ArrayList<ExerciseModel>(exercises.orEmpty().map { it.toModel() })
)
