/*
 * Copies a stored ExerciseSet's id, number, prep and value into an ExerciseSetModel.
 */
package app.shred.android.model

import app.shred.android.data.entity.ExerciseSet

fun ExerciseSet.toModel() = ExerciseSetModel(id = id, number = number, prep = prep, value = value)
