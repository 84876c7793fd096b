/*
 * Holds one API workout payload: a required main workout detail, optional muscle and cardio
 * details, and tracking info.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.api.response.TrackingResponse

data class WorkoutResponseV2(
    val workout: WorkoutDetailResponse,
    val muscle: WorkoutDetailResponse?,
    val cardio: WorkoutDetailResponse?,
    val trackingInfo: TrackingResponse
)
