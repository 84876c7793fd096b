@file:JvmName("MuscleGroupResponseKt")

package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.MuscleSplit

/**
 * Null names become empty strings, and a null dayId stores 0 as childMuscleId.
 */
fun MuscleGroupResponse.toMuscleSplit(workoutId: Int, dayId: Int?): MuscleSplit =
    MuscleSplit(
        id = id,
        name = name ?: "",
        uiName = uiName ?: "",
        bodyWeightSplit = bodyWeightSplit,
        musclesSplit = musclesSplit,
        childMuscleId =  dayId ?: 0,
        workoutDayId =  workoutId
    )
