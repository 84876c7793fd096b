/*
 * Converts an API TrackingItem into an entry with the given reps text; id and trackingDataId stay
 * at 0.
 */
package app.shred.android.data.entity

import app.shred.android.data.api.response.TrackingItem

fun TrackingItem.toExerciseTrackingEntry(reps: String) : ExerciseTrackingEntry {
    return ExerciseTrackingEntry(date = this.date,
            value = this.value,
            measure = this.measure,
            difficultyPerforming = this.difficultyPerforming,
            reps = reps)
}
