package app.shred.android.feature.workout.data

import app.shred.android.data.api.enums.TrainingPlan
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs
import app.shred.model.tracking.IntensityType
import app.shred.model.tracking.WorkoutGroup
import kotlinx.coroutines.flow.Flow

/**
 * The workouts the selection screen offers (WorkoutSelectionStateManager). Each call emits one Result.
 */
interface WorkoutRepository {
    /**
     * The workout the screen opens with: the custom workout of customWorkoutArgs' chosen groups, the workout of
     * workoutId when it is positive, or else the next workout of the user's path.
     */
    fun getWorkout(workoutId: Int, customWorkoutArgs: CustomWorkoutArgs?): Flow<Result<WorkoutGroup>>

    /** A cardio session on the given equipment (GET longCardioWorkout). */
    fun generateQuickWorkout(intensity: IntensityType, title: String, style: WorkoutStyle): Flow<Result<WorkoutGroup>>

    /** A workout of the chosen muscle groups (GET workout with muscle_group[]), at the plan's training type. */
    fun generateCustomWorkout(intensity: IntensityType, trainingPlan: TrainingPlan, bodyParts: List<String>): Flow<Result<WorkoutGroup>>

    /** The next workout of the user's path in the given style (GET workout_from_path). */
    fun generateWorkout(intensity: IntensityType, style: WorkoutStyle): Flow<Result<WorkoutGroup>>
}
