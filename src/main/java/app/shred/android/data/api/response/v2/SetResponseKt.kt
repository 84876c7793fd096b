/*
 * Copies the set fields into an ExerciseSet, adding an exerciseId from the caller that may be
 * null.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.ExerciseSet

fun SetResponse.toExerciseSet(exerciseId: Int?) = ExerciseSet(
    id = this.id,
    number = this.number, value = this.value,
    prep = this.prep,
    exerciseId = exerciseId
)
