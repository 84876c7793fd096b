/*
 * Maps an alternate exercise response to its entity: null names become empty strings, and
 * equipment becomes an array or stays null.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.AlternateExercise

fun AlternatesArrResponse.toAlternateExercise(index: Int) = AlternateExercise(
	alternativeExerciseId = id,
	displayName = displayName.orEmpty(),
	uiDisplayName = uiDisplayName.orEmpty(),
	cover = cover,
	videoFile = videoFile,
	equipment = equipment?.toTypedArray(),
	isBase = isBase
)
