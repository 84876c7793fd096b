/*
 * Decides whether a workout id differs from the workout planned next in the user's path. It reads
 * the planning count and next workout number from preferences, then takes the first emission of
 * the repository flow. Any failure or missing match counts as custom.
 */
package app.shred.workout.domain.equipment

import app.fitness.android.feature.workoutpath.domain.UserPath
import app.shred.feature.workoutpath.domain.WorkoutPath2
import app.fitness.android.feature.workoutpath.domain.WorkoutRepository
import app.shred.android.preferences.PreferenceStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

public class CheckWorkoutIsCustomWorkout(
  private val shredAppSettings: PreferenceStore,
  private val workoutPathRepository: WorkoutRepository,
) {
  public suspend fun isCustomWorkout(workoutId: Int): Boolean {
    // Only the first emission is used. A failed Result, or a throw inside mapCatching, becomes
    // null through getOrNull, so the method then returns true.
    val path = workoutPathRepository
        .getWorkoutPaths(shredAppSettings.workoutsNumberInPlanning)
        .map { result: Result<UserPath> ->
          result
              .mapCatching { path: UserPath ->
                path.paths.firstOrNull { workoutPath: WorkoutPath2 ->
                  workoutPath.workoutNumber == shredAppSettings.nextWorkoutNumber
                }
              }
        }
        .first()
        .getOrNull()

    // Custom unless the planned path's workout is this one
    return path?.workout == null || workoutId != path.workout?.workoutId
  }
}
