package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.CoachingStep

/**
 * exercisePosition comes from the caller, because the response itself carries no position. It is
 * stored as the step's parentExerciseId.
 */
fun CoachingResponse.toCoaching(exercisePosition: Int) = CoachingStep(
	id,
	videoTip,
	tip,
	exercisePosition,
)
