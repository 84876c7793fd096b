package app.shred.android.feature.workoutpath.domain

import app.shred.android.feature.workoutPath.data.WorkoutPathResponseEntity
import kotlinx.coroutines.flow.Flow

/**
 * The user's path of plan workouts (GET workout_path) and the number of the last one done (PUT path_workout_number).
 */
interface WorkoutPathRepository {
    suspend fun setWorkoutPathNumber(workoutNumber: Int): Result<Unit>
    fun getWorkoutPaths(daysPerWeek: Int): Flow<Result<WorkoutPathResponse>>
}

/** The path: the last path workout the user reached and the numbers of the path's workouts, in order. */
data class WorkoutPathResponse(
    val lastPathWorkoutNumber: Int,
    val workoutNumbers: List<Int>,
)

fun WorkoutPathResponseEntity.toWorkoutPathModel(): WorkoutPathResponse = WorkoutPathResponse(
    lastPathWorkoutNumber = lastPathWorkoutNumber ?: 0,
    workoutNumbers = paths.orEmpty().mapNotNull { it.workoutNumber },
)
