@file:JvmName("ExerciseResponseKt")

package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.Exercise
import app.shred.android.feature.equipment.data.api.toParentExercise

/**
 * workoutId (the id of the circuit holding the exercise) is stored as circuitId. parentExerciseId
 * falls back to 0 when there is no parent exercise.
 */
fun ExerciseResponse.toExercise(workoutId: Int, dayId: Int?): Exercise {
    val parentExercise = this.parentExercise?.toParentExercise(id, dayId)
    // Null sets stay null rather than becoming an empty list. Each set is keyed by this exercise's
    // id.
    val sets = this.sets?.map { it.toExerciseSet(id) }
    return Exercise(
        id = id,
        tips = tips,
        type = type,
        text = text,
        rest = rest,
        speed = speed,
        incline = incline,
        resistance = resistance,
        seated = seated,
        sets = sets,
        parentExercise = parentExercise,
        parentExerciseId = parentExercise?.id ?: 0,
        circuitId = workoutId
    )
}
