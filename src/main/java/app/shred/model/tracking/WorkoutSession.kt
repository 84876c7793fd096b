/*
 * An abstract base that concrete sessions fill in with the plan, cursors over it, progress counts
 * and time parts. Its only concrete member is totalSeconds, which is recomputed on each read from
 * the three abstract second counts.
 */
package app.shred.model.tracking

import app.mellebex.model.LoggedReps
import app.shred.android.common.collection.CursorList
import app.shred.android.feature.workout.domain.WorkoutStyle

/**
 * Represents the current state of a workout session.
 */
abstract class WorkoutSession {

    // Identity & metadata
    abstract val previousWorkout: WorkoutDetail?
    abstract val nextWorkout: WorkoutDetail?
    abstract val exercises: List<Equipment>?
    abstract val title: String?
    abstract val steps: List<Equipment>?
    abstract val workoutType: IntensityType
    abstract val workoutStyle: WorkoutStyle
    abstract val workoutProgress: WorkoutDetail?
    abstract val isCompleted: Boolean
    abstract val isQuick:Boolean
    abstract val isStarted:Boolean
    abstract val isPaused:Boolean

    // Workout content
    abstract val exerciseItems: CursorList<WorkoutDetail.Circuit>
    abstract val currentExercise: WorkoutDetail
    abstract val exerciseSummaries: CursorList<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail>
    abstract val sortOrder: WorkoutDetail.WorkoutType2

    // Progress tracking
    abstract val setCount: Int
    abstract val repCount: Int
    abstract val progressPercent: Int
    abstract val trackingSettings: LoggedReps?

    abstract val warmupSeconds: Int
    abstract val exerciseSeconds: Int
    abstract val restSeconds: Int

    /**
     * The total is summed on every read rather than stored, so it always reflects the current
     * parts. For example, 60 warmup, 600 exercise and 120 rest give 780.
     */
    val totalSeconds: Int
        get() = warmupSeconds + exerciseSeconds + restSeconds
    abstract val caloriesBurned: Int
}
