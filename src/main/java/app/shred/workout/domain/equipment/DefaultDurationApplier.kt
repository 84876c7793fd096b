/*
 * Fills zero exercise rest times in a workout with a per-circuit default and leaves nonzero values
 * untouched. It rebuilds the nested circuit, round and exercise lists through copies.
 */
package app.shred.workout.domain.equipment

import app.shred.model.tracking.WorkoutDetail
import app.shred.android.feature.workout.domain.WorkoutStyle.BodyWeightStyle

public class DefaultDurationApplier {
  public fun withDefaultDurations(workout: WorkoutDetail): WorkoutDetail {
    return workout.copy(
        circuits = workout.circuits.map { circuit ->
          // Circuits without a rest time fall back to 30 for bodyweight styles, else 8
          val circuitTimeout = circuit.restTimeSeconds.takeIf { it != 0L }
            ?: if (workout.style is BodyWeightStyle) 30L else 8L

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
}
