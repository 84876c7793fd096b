/*
 * Holds the changeable state of one workout session: workout ids, completion and cancel flags, the
 * current, main and recommended quick workouts, cursors over circuits and exercises, counters,
 * pending logged reps, intensity and style. It implements WorkoutSession by having each overridden
 * property return one of these vars directly. Because the getters read the var on every access,
 * any later assignment shows up at once through the base type. The exact field behind each
 * property is given below.
 */
package app.shred.model.tracking

import app.mellebex.model.LoggedReps
import app.shred.android.common.collection.CursorList
import app.shred.android.feature.workout.domain.WorkoutStyle

/**
 * As a data class, equals, hashCode and copy use every constructor var. Changing one after putting
 * an instance in a hash-based set or map changes its hash.
 */
data class MutableWorkoutSession(
    var workoutName: String,
    var baseWorkoutId: Int,
    var cardioWorkoutId: Int,
    var hiitWorkoutId: Int,
    var isMainWorkoutCompleted: Boolean,
    var isQuickHiitCompleted: Boolean,
    var isQuickCardioCompleted: Boolean,
    var currentWorkout: WorkoutDetail,
    var mainWorkout: WorkoutDetail?,
    var recommendedQuickHiit: WorkoutDetail?,
    var recommendedQuickCardio: WorkoutDetail?,
    var recommendedQuickCardioEquipment: List<Equipment>?,
    var recommendedQuickHiitEquipment: List<Equipment>?,
    var currentWorkoutType: WorkoutDetail.WorkoutType2,
    var currentWorkoutCircuits: CursorList<WorkoutDetail.Circuit>,
    var currentCircuitExercises: CursorList<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail>,
    var completedExerciseCount: Int,
    var completedCardioExerciseCount: Int,
    var completedHiitExerciseCount: Int,
    var pendingExerciseLoggedReps: LoggedReps?,
    var isMainWorkoutCanceled: Boolean,
    var intensity: IntensityType,
    var style: WorkoutStyle,
    var isResumed: Boolean,
    var progressId: Int,
    var quickWorkoutSelectedEquipment: String?

) : WorkoutSession() {

    /**
     * setCount returns baseWorkoutId, repCount returns cardioWorkoutId and progressPercent returns
     * hiitWorkoutId, so these base-type values are workout ids.
     */
    override val setCount: Int get() {
        return baseWorkoutId
    }

    override val repCount: Int get() {
        return cardioWorkoutId
    }

    /**
     * restSeconds, exerciseSeconds and warmupSeconds return the cardio, main and HIIT
     * completed-exercise counters in that order.
     */
    override val restSeconds: Int get() {
        return completedCardioExerciseCount
    }

    override val exerciseSeconds: Int get() {
        return completedExerciseCount
    }

    override val warmupSeconds: Int get() {
        return completedHiitExerciseCount
    }

    /**
     * Returns the same CursorList object held in currentCircuitExercises, not a copy, so changes
     * made through either name are seen by both; exerciseItems works the same way with
     * currentWorkoutCircuits.
     */
    override val exerciseSummaries: CursorList<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail> get() {
        return currentCircuitExercises
    }

    override val currentExercise: WorkoutDetail get() {
        return currentWorkout
    }

    override val exerciseItems: CursorList<WorkoutDetail.Circuit> get() {
        return currentWorkoutCircuits
    }

    override val sortOrder: WorkoutDetail.WorkoutType2 get() {
        return currentWorkoutType
    }

    override val progressPercent: Int get() {
        return hiitWorkoutId
    }

    override val workoutType: IntensityType get() {
        return intensity
    }

    override val workoutProgress: WorkoutDetail? get() {
        return mainWorkout
    }

    override val trackingSettings: LoggedReps? get() {
        return pendingExerciseLoggedReps
    }

    /**
     * caloriesBurned returns progressId.
     */
    override val caloriesBurned: Int get() {
        return progressId
    }

    /**
     * title returns quickWorkoutSelectedEquipment, so it is null whenever no quick workout
     * equipment is set.
     */
    override val title: String? get() {
        return quickWorkoutSelectedEquipment
    }

    /**
     * nextWorkout and exercises return the recommended quick cardio workout and its equipment,
     * while previousWorkout and steps return the quick HIIT ones.
     */
    override val nextWorkout: WorkoutDetail? get() {
        return recommendedQuickCardio
    }

    override val exercises: List<Equipment>? get() {
        return recommendedQuickCardioEquipment
    }

    override val previousWorkout: WorkoutDetail? get() {
        return recommendedQuickHiit
    }

    override val steps: List<Equipment>? get() {
        return recommendedQuickHiitEquipment
    }

    override val workoutStyle: WorkoutStyle get() {
        return style
    }

    /**
     * The four flags map as follows: isCompleted reads isMainWorkoutCanceled, isStarted reads
     * isMainWorkoutCompleted, isPaused reads isQuickCardioCompleted and isQuick reads
     * isQuickHiitCompleted.
     */
    override val isCompleted: Boolean get() {
        return isMainWorkoutCanceled
    }

    override val isStarted: Boolean get() {
        return isMainWorkoutCompleted
    }

    override val isPaused: Boolean get() {
        return isQuickCardioCompleted
    }

    override val isQuick: Boolean get() {
        return isQuickHiitCompleted
    }
}
