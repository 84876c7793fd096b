/*
 * Turns a Workout entity into a UI model by copying id, names, type and level, and mapping each
 * circuit to a CircuitModel in its original order. Tracking data and progressId stay empty unless
 * set by the secondary constructor or an extension.
 */
package app.shred.android.model

import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.entity.ExerciseTrackingData
import app.shred.android.data.entity.Workout
import app.shred.android.data.entity.WorkoutType
import java.util.Locale

class WorkoutModel(workout: Workout) {
    var progressId: Int? = null
    var id: Int = 0
    var simplifiedName: String? = null
    var uiDisplayName: String? = null
    var circuitsModel: MutableList<CircuitModel> = ArrayList()
    var trainingType: TrainingType = TrainingType.GYM_BASIC
    var trackingData: HashMap<Int, ExerciseTrackingData> = HashMap()
    var workoutType: WorkoutType? = null

    init {
        id = workout.id
        simplifiedName = workout.displayName
        uiDisplayName = workout.uiDisplayName
        circuitsModel = ArrayList()
        // Null circuits leave the list empty.
        workout.circuits?.forEach {
            val circuitModel = it.toModel()
            circuitsModel.add(circuitModel)
        }
        // A null level keeps the GYM_BASIC default.
        workout.level?.let {
            trainingType = it
        }
        workoutType = workout.workoutType
    }

    fun getLocalizedName(): String? {
        return if (Locale.getDefault().language.startsWith("en")) {
            simplifiedName
        } else simplifiedName
    }

    companion object {
        const val BASE_COVER_URL = "https://api.workouts.example/uploads/images/cover/"
    }

    /**
     * Counts each exercise once per round, e.g. circuits of 4 exercises over 3 rounds and 2
     * exercises over 2 rounds give 12 + 4 = 16.
     */
    fun getNumberOfExercises(): Int {
        return circuitsModel.sumOf {
            it.exercises.size * it.roundsQuantity
        }
    }

    /**
     * Runs the full init first, then stores the given map itself in place of the empty one.
     */
    constructor(workout: Workout, trackingData: HashMap<Int, ExerciseTrackingData>) : this(workout) {
        this.trackingData = trackingData
    }
}
