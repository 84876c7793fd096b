package i.a.a.b.c.a.exercise

import app.shred.model.tracking.WorkoutDetail.Circuit.Round.ExerciseDetail.ParentExercise2
import kotlinx.coroutines.flow.Flow

/**
 * Failures come back as Result values inside the flow, not as thrown exceptions.
 */
public interface ExerciseSource {
  public suspend fun saveExerciseProgress(exerciseId: Int, setCount: Int): Flow<Result<Unit>>

  public suspend fun getExercise(workoutId: Int, exerciseId: List<Int>): Flow<Result<ParentExercise2>>
}
