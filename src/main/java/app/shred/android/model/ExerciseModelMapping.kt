/*
 * Builds ExerciseModel objects from two sources: API ExerciseResponse objects and stored Exercise
 * entities. Exercise.toModel first fills the model's own fields, sets and resistance. It then
 * calls loadExerciseModel to copy parent data onto the same object, and finally falls back to the
 * circuit's rest time. The order matters because loadExerciseModel keeps any default tip that is
 * already set.
 */
package app.shred.android.model

import app.shred.android.data.api.response.v2.ExerciseResponse
import app.shred.android.data.api.response.v2.toExerciseSet
import app.shred.android.data.entity.Exercise
import app.shred.android.data.entity.ParentExercise
import app.shred.android.feature.workout.presentation.CoachTipUiModel
import app.shred.android.util.event.TextHelper

/**
 * Mutates the given model in place. Cover, tracking and equipment overwrite only when present,
 * while videoFile and the coaching list are always replaced.
 */
fun ParentExercise.loadExerciseModel(exerciseModel: ExerciseModel) {
    exerciseModel.apply {
        videoFile = this@loadExerciseModel.videoFile
        tracking?.let {
            trackingType = it.type
            isTrackingEnabled = it.isActive
        }

        this@loadExerciseModel.cover?.let {
            cover = "https://api.workout-app.example/uploads/images/cover/$it"
        }

        equipment?.let {
            // Only the first equipment entry is used, and an empty list leaves equipmentName
            // unchanged.
            if (it.isNotEmpty()) {
                equipmentName = it[0].name
            }
        }

        coachTipUiModelList = if (coaching != null) {
            ArrayList(coaching!!.map { CoachTipUiModel(it.id, it.videoTip, it.tip) })
        } else {
            ArrayList()
        }
        // The exercise's own tip stays; the parent's default tip fills in only when it has none.
        defaultTip = defaultTip ?: this@loadExerciseModel.defaultTip
    }
}

fun ExerciseResponse.toModel(): ExerciseModel {
    return ExerciseModel(
        id = id,
        title = parentExercise?.displayName,
        cover = "https://api.workout-app.example/uploads/images/cover/${parentExercise?.cover}",
        sets = ArrayList(sets.orEmpty().map { it.toExerciseSet(id).toModel() }),
        exerciseSetType = type,
        repText = text
    )
}

fun Exercise.toModel(circuit: CircuitModel): ExerciseModel {
    val exerciseInfo = ExerciseModel(
        id = id,
        parentExerciseId = parentExercise?.id,
        title = parentExercise?.displayName,
        exerciseSetType = type,
        repText = text,
        defaultTip = if (!TextHelper.isBlank(tips)) tips else null,
        speed = speed,
        incline = incline,
        seated = seated,
        restTime = rest
    )

    exerciseInfo.sets = if (sets != null) ArrayList(sets!!.map { it.toModel() }) else ArrayList()

    // Numeric text such as "12" goes to resistanceNumber, and other text such as "Heavy" is kept
    // as resistanceText.
    resistance?.let {
        try {
            exerciseInfo.resistanceNumber = Integer.parseInt(it)
        } catch (ignored: NumberFormatException) {
            exerciseInfo.resistanceText = it
        }
    }
    parentExercise?.loadExerciseModel(exerciseInfo)

    // A rest of 0 takes the circuit default, so rest 0 with defaultRestTime 45 gives 45.
    if (exerciseInfo.restTime == 0) exerciseInfo.restTime = circuit.defaultRestTime

    return exerciseInfo
}
