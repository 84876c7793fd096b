package app.shred.model.tracking

import app.mellebex.model.LoggedReps
import app.shred.android.common.collection.CursorList
import app.shred.android.feature.workout.domain.WorkoutStyle

/**
 * All fields are var and feed the generated equals and hashCode, so a session changed while stored
 * in a hash set or map key gets lost there.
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
    var currentWorkoutCircuits: CursorList<Circuit2>,
    var currentCircuitExercises: CursorList<CircuitRound.ExerciseDetail>,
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
     * Every override returns one field as stored, and getter and field names differ, e.g.
     * getSetCount gives baseWorkoutId and getRestSeconds gives completedCardioExerciseCount.
     */
    override fun getSetCount(): Int {
        return baseWorkoutId
    }

    override fun getRepCount(): Int {
        return cardioWorkoutId
    }

    override fun getRestSeconds(): Int {
        return completedCardioExerciseCount
    }

    override fun getExerciseSeconds(): Int {
        return completedExerciseCount
    }

    override fun getWarmupSeconds(): Int {
        return completedHiitExerciseCount
    }

    /**
     * Hands out the stored list object itself, so the caller and this session share it.
     */
    override fun getExerciseSummaries(): CursorList<CircuitRound.ExerciseDetail> {
        return currentCircuitExercises
    }

    override fun getCurrentExercise(): WorkoutDetail {
        return currentWorkout
    }

    override fun getExerciseItems(): CursorList<Circuit2> {
        return currentWorkoutCircuits
    }

    override fun getSortOrder(): WorkoutDetail.WorkoutType2 {
        return currentWorkoutType
    }

    override fun getProgressPercent(): Int {
        return hiitWorkoutId
    }

    override fun getWorkoutType(): IntensityType {
        return intensity
    }

    /**
     * Null when mainWorkout is unset; no fallback to currentWorkout.
     */
    override fun getWorkoutProgress(): WorkoutDetail? {
        return mainWorkout
    }

    override fun getTrackingSettings(): LoggedReps? {
        return pendingExerciseLoggedReps
    }

    override fun getCaloriesBurned(): Int {
        return progressId
    }

    override fun getTitle(): String? {
        return quickWorkoutSelectedEquipment
    }

    override fun getNextWorkout(): WorkoutDetail? {
        return recommendedQuickCardio
    }

    override fun getExercises(): List<Equipment>? {
        return recommendedQuickCardioEquipment
    }

    override fun getPreviousWorkout(): WorkoutDetail? {
        return recommendedQuickHiit
    }

    override fun getSteps(): List<Equipment>? {
        return recommendedQuickHiitEquipment
    }

    override fun getWorkoutStyle(): WorkoutStyle {
        return style
    }

    /**
     * Returns isMainWorkoutCanceled; the other flags play no part here.
     */
    override fun isCompleted(): Boolean {
        return isMainWorkoutCanceled
    }

    override fun isStarted(): Boolean {
        return isMainWorkoutCompleted
    }

    override fun isPaused(): Boolean {
        return isQuickCardioCompleted
    }

    override fun isQuick(): Boolean {
        return isQuickHiitCompleted
    }
}
