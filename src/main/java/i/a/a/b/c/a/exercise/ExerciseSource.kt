/*
 * Declares suspend calls returning flows of Result: one saves an alternate exercise id, one loads
 * a ParentExercise for given rep quantities.
 */
package i.a.a.b.c.a.exercise

import app.shred.model.tracking.WorkoutDetail.Circuit.CircuitRound.ExerciseDetail.ParentExercise
import kotlinx.coroutines.flow.Flow

public interface ExerciseSource {
  public suspend fun saveAlternateExercise(exerciseId: Int, alternateExerciseId: Int): Flow<Result<Unit>>

  public suspend fun getExercise(exerciseId: Int, repsQuantities: List<Int>): Flow<Result<ParentExercise>>
}
