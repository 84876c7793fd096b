/*
 * Builds ExerciseTrackingData either empty from a bare tracking type or from an API TrackingData
 * response, keeping only the latest TrackingItem of each series.
 */
package app.shred.android.data.entity

import app.shred.android.data.api.enums.TrackingType
import app.shred.android.data.api.response.TrackingData
import app.shred.android.data.api.response.TrackingItem

/**
 * Sets only the id and type; reps and weights keep their null defaults.
 */
fun TrackingType.toExerciseTrackingData(exerciseId : Int) : ExerciseTrackingData {
    return ExerciseTrackingData(exerciseId, this)
}

fun TrackingData.toExerciseTrackingData(exerciseId : Int) : ExerciseTrackingData {
    var weightsMap: HashMap<String, ExerciseTrackingEntry>? = null
    var reps: ExerciseTrackingEntry? = null
    // WEIGHT fills only the map and REPS fills only reps; any other type leaves both null.
    when (trackingType) {
        TrackingType.WEIGHT -> {
            weightsMap = HashMap<String, ExerciseTrackingEntry>()
            weights.forEach {
                val label = it.key
                val data = TrackingItem.findLatest(it.value)
                // The weight label is also passed in as the entry's reps text.
                weightsMap.put(label, data.toExerciseTrackingEntry(label))
            }
        }
        TrackingType.REPS -> {
            // A reps entry gets an empty string as its reps text.
            reps = TrackingItem.findLatest(this.reps).toExerciseTrackingEntry("")
        }
        else -> {}
    }
    return ExerciseTrackingData(exerciseId, trackingType, reps, weightsMap)
}
