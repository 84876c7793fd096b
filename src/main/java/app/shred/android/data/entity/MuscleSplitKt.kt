/*
 * Compares lists of MuscleSplit and converts the tracking model's MuscleSplit, imported as
 * MuscleSplit2, into this package's class.
 */
package app.shred.android.data.entity

import app.shred.model.tracking.MuscleSplit as MuscleSplit2

/**
 * Returns true at the first pair across both lists that isSameMuscle accepts; ids [1,2] against
 * [3,2] match on 2, and a null or empty list gives false.
 */
fun hasSimilarMuscleGroup(dividerList: List<MuscleSplit>?, muscles: List<MuscleSplit>?) : Boolean {
    if (dividerList != null && dividerList.isNotEmpty() &&
            muscles != null && muscles.isNotEmpty()) {
        muscles.forEach {
            dividerList.forEach { oldMuscle ->
                if (it.isSameMuscle(oldMuscle)) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * parentExerciseId is fixed at 0 and workoutId comes from the caller.
 */
fun MuscleSplit2.toLegacyModel(workoutId: Int): MuscleSplit =
    MuscleSplit(
        id = id,
        name = name,
        uiName = uiName,
        isBodyWeightSplit = bodyWeightSplit,
        isMusclesSplit = musclesSplit,
        workoutId = workoutId,
        parentExerciseId = 0
    )
