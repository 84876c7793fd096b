/*
 * Declares suspend operations for saving one logged set and loading a workout's sets grouped under
 * integer keys, each wrapped in Result.
 */
package app.mellebex.model

import java.util.LinkedList

interface LoggedRepsDataSource {
    suspend fun saveLoggedReps(
        localExerciseDataId: Int,
        localExerciseId: Int,
        actualReps: Double?,
        seconds: String,
        measure: MeasureType,
        complexity: RepComplexity
    ): Result<Unit>
    suspend fun loadLoggedRepsGroupedByDay(
        localWorkoutId: Int
    ): Result<Map<Int, LinkedList<LoggedReps>>>
}
