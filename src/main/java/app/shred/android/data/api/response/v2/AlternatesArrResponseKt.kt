package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.AlternateExercise

/**
 * Missing names become empty strings, but missing equipment stays null rather than an empty array.
 */
fun AlternatesArrResponse.toAlternateExercise(index: Int) = AlternateExercise(
	id = id,
	name = displayName.orEmpty(),
	uiName = uiDisplayName.orEmpty(),
	cover = cover,
	video = videoFile,
	equipment = equipment?.toTypedArray(),
	isMain = isBase
)
