/*
 * Builds a Workout entity from this response. It copies the scalar fields, translates the workout
 * type from the API enum to the entity enum, and converts nested muscle groups and circuits using
 * this workout's id.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.Workout

fun WorkoutDetailResponse.toWorkout(): Workout {
    // The when is exhaustive, so it must map each API workout type to the entity constant of the
    // same name.
    var wType: app.shred.android.data.entity.WorkoutType = when(this.workoutType) {
        app.shred.android.data.api.enums.WorkoutType.NORMAL -> app.shred.android.data.entity.WorkoutType.NORMAL
        app.shred.android.data.api.enums.WorkoutType.CARDIO_SHRED -> app.shred.android.data.entity.WorkoutType.CARDIO_SHRED
        app.shred.android.data.api.enums.WorkoutType.SHRED -> app.shred.android.data.entity.WorkoutType.SHRED
    }
    return Workout(
        id = this.id,
        displayName = this.displayName,
        uiDisplayName = this.uiDisplayName,
        muscleSplit = this.muscleSplit?.map {
            // Each muscle group gets 0 and this workout's id; a null split stays null rather than
            // becoming empty.
            it.toMuscleSplit(0, this.id)
        }?.toMutableList(),
        name = this.name,
        isActive = this.isActive,
        isHasPremiumEquipment = this.hasPremiumEquipment,
        isRecommended = this.isRecommended,
        level = this.level,
        workoutType = wType,
        intensity = this.intensity,
        circuits = this.circuits?.map { it.toCircuit(this.id)}
    )
}
