/*
 * Converts a detail response into a WorkoutModel, taking circuits straight from the response and
 * attaching the progress id.
 */
@file:JvmName("WorkoutModelKt")

package app.shred.android.model

import app.shred.android.data.api.response.v2.WorkoutDetailResponse
import app.shred.android.data.api.response.v2.toWorkout

fun WorkoutDetailResponse.toModel(progressId: Int) = WorkoutModel(toWorkout()).apply {
    // Replaces the circuits built in init; null response circuits give an empty list.
    circuitsModel = circuits?.map {
        it.toModel()
    }?.toMutableList() ?: mutableListOf<CircuitModel>()
    this.progressId = progressId
}
