/*
 * Fetches an interval workout for one piece of equipment and fills zero exercise rests with
 * defaults. Bodyweight styles are mapped to a gym style before the repository call. The Result
 * from the first flow emission is returned, and the rest defaults are applied inside mapCatching,
 * so a throw there becomes a failure.
 */
package app.shred.workout.domain.equipment

import app.shred.model.tracking.IntensityType
import app.shred.model.tracking.WorkoutDetail
import app.shred.model.tracking.WorkoutDetail.WorkoutType2
import app.shred.model.tracking.WorkoutRepository
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.domain.WorkoutStyle.BodyWeightStyle
import app.shred.android.feature.workout.domain.WorkoutStyle.BodyWeightStyle.BodyWeight
import app.shred.android.feature.workout.domain.WorkoutStyle.BodyWeightStyle.BodyWeightAthlete
import app.shred.android.feature.workout.domain.WorkoutStyle.BodyWeightStyle.BodyWeightBasic
import app.shred.android.feature.workout.domain.WorkoutStyle.BodyWeightStyle.BodyWeightLeanX
import app.shred.android.feature.workout.domain.WorkoutStyle.GymStyle.Basic
import app.shred.android.feature.workout.domain.WorkoutStyle.GymStyle.GymAthlete
import app.shred.android.feature.workout.domain.WorkoutStyle.GymStyle.GymStandard
import app.shred.android.feature.workout.domain.WorkoutStyle.GymStyle.LeanX
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

public class GetCardioWorkoutForEquipment(
  private val workoutRepository: WorkoutRepository,
) {
  public suspend fun getCardioWorkout(
    equipmentId: Int,
    sets: String,
    workStyle: WorkoutStyle,
    interval: IntensityType,
  ): Result<WorkoutDetail> {
    // Bodyweight styles are requested as their matching gym style
    val style =
      if (workStyle is BodyWeightStyle) {
        // The four named bodyweight styles map to their gym counterparts, and any further
        // bodyweight subtype falls back to GymStandard.
        when (workStyle) {
          BodyWeight -> GymStandard
          BodyWeightBasic -> Basic
          BodyWeightAthlete -> GymAthlete
          BodyWeightLeanX -> LeanX
          else -> GymStandard
        }
      } else {
        workStyle
      }

    // Only the first emission is awaited. The rest default below reads the returned detail's own
    // style, not workStyle.
    return workoutRepository.createWorkout(equipmentId, sets, interval, style,
        WorkoutType2.Interval)
        .map { result ->
          result.mapCatching { detail -> detail.withDefaultDurations() }
        }
        .first()
  }

  /**
   * A circuit with zero rest uses BODYWEIGHT_REST for bodyweight styles and GYM_REST otherwise,
   * and only exercises with rest 0 take that value. For example, a gym circuit with rest 0 gives
   * its zero-rest exercises 8.
   */
  private fun WorkoutDetail.withDefaultDurations(): WorkoutDetail {
    return copy(
        circuits = circuits.map { circuit ->
          val circuitTimeout = circuit.restTimeSeconds.takeIf { it != 0L }
            ?: if (style is BodyWeightStyle) BODYWEIGHT_REST else GYM_REST

          circuit.copy(
              rounds = circuit.rounds.map { round ->
                round.copy(
                    exercises = round.exercises.map { exerciseDetail ->
                      if (exerciseDetail.restInSeconds == 0L) {
                        exerciseDetail.copy(
                            restInSeconds = circuitTimeout
                        )
                      } else {
                        exerciseDetail
                      }
                    }
                )
              },
          )
        },
    )
  }

  /**
   * These are the default rests copied into restInSeconds when a circuit has none.
   */
  public companion object {
    private const val GYM_REST = 8L
    private const val BODYWEIGHT_REST = 30L
  }
}
