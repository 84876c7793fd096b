@file:JvmName("MuscleGroupResponseKt")

package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.MuscleSplit

/**
 * Null names become empty strings. dayId is stored as workoutId (0 when null), and workoutId as
 * parentExerciseId.
 */
fun MuscleGroupResponse.toMuscleSplit(workoutId: Int, dayId: Int?): MuscleSplit =
    MuscleSplit(
        id = id,
        name = name ?: "",
        uiName = uiName ?: "",
        isBodyWeightSplit = bodyWeightSplit,
        isMusclesSplit = musclesSplit,
        workoutId =  dayId ?: 0,
        parentExerciseId =  workoutId
    )
