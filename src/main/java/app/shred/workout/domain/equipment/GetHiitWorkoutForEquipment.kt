/*
 * Builds an AMRAP workout for a chosen style by asking the repository to create it, then returns
 * the first result with default rest times filled in. getHiitWorkout maps the style to a gym
 * style, gets a flow from createWorkout, wraps it in one of two flow classes, and reads one value
 * with first(). Each wrapper sends collection through its own collector, which applies
 * withDefaultDuration to a success and passes a failure through. Both wrappers do the same
 * mapping; only the style conversion before them differs.
 */
package app.shred.workout.domain.equipment

import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.model.tracking.IntensityType
import app.shred.model.tracking.WorkoutDetail
import app.shred.model.tracking.WorkoutRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class GetHiitWorkoutForEquipment(private val workoutRepository: WorkoutRepository) {

    suspend fun getHiitWorkout(duration: Int, name: String, style: WorkoutStyle, intensityType: IntensityType): Result<WorkoutDetail> {
        return when (style) {
            is WorkoutStyle.BodyWeightStyle -> {
                // Body weight styles are created as their gym equivalent, for example
                // BodyWeightAthlete becomes GymAthlete.
                val flow = workoutRepository.createWorkout(duration, name, intensityType, style.getGymStyle(), WorkoutDetail.WorkoutType2.Amrap)
                // first() suspends until the wrapped flow emits, cancels collection after that one
                // value, and throws NoSuchElementException if the flow completes without emitting.
                BodyWeightWorkoutFlow(flow = flow).first()
            }
            else -> {
                // Other styles pass through getGymLikeStyle, so LongCardioBurn becomes Tone, and
                // any style not listed there stays as it is.
                val flow = workoutRepository.createWorkout(duration, name, intensityType, style.getGymLikeStyle(), WorkoutDetail.WorkoutType2.Amrap)
                GymWorkoutFlow(flow = flow).first()
            }
        }

    }

    // Fills in a default rest time for exercises that have none
    private fun WorkoutDetail.withDefaultDuration(): WorkoutDetail {
        val circuits = circuits.map {
            // A non-zero circuit rest wins; otherwise the detail's own style picks 30 seconds for
            // body weight or 8 for anything else, so circuit rest 0 on a body weight detail gives
            // 30.
            val restTime = it.restTimeSeconds.takeIf { it != 0L } ?: if (style is WorkoutStyle.BodyWeightStyle) 30L else 8L
            val rounds = it.rounds.map {
                val exercises = it.exercises.map {
                    // Only zero-rest exercises change: one at 15 keeps 15, and one at 0 takes the
                    // circuit value.
                    if (it.restInSeconds == 0L) {
                        it.copy(restInSeconds = restTime)
                    } else {
                        it
                    }
                }
                it.copy(exercises = exercises)
            }
            it.copy(rounds = rounds)
        }
        return copy(circuits = circuits)
    }

    // Maps a body weight style to the matching gym style
    private fun WorkoutStyle.BodyWeightStyle.getGymStyle(): WorkoutStyle.GymStyle =
        when (this) {
            WorkoutStyle.BodyWeightStyle.BodyWeight -> WorkoutStyle.GymStyle.GymStandard
            WorkoutStyle.BodyWeightStyle.BodyWeightBasic -> WorkoutStyle.GymStyle.Basic
            WorkoutStyle.BodyWeightStyle.BodyWeightAthlete -> WorkoutStyle.GymStyle.GymAthlete
            WorkoutStyle.BodyWeightStyle.BodyWeightLeanX -> WorkoutStyle.GymStyle.LeanX
            else -> WorkoutStyle.GymStyle.GymStandard
        }

    // Maps long cardio styles to their gym counterparts
    private fun WorkoutStyle.getGymLikeStyle(): WorkoutStyle =
        when (this) {
            WorkoutStyle.GymStyle.LongCardio -> WorkoutStyle.GymStyle.GymStandard
            WorkoutStyle.GymStyle.LongCardioBasic -> WorkoutStyle.GymStyle.Basic
            WorkoutStyle.GymStyle.LongCardioBurn -> WorkoutStyle.GymStyle.Tone
            WorkoutStyle.GymStyle.LongCardioHardcore -> WorkoutStyle.GymStyle.BulkShred
            else -> this
        }

    /**
     * Wraps the repository flow without collecting it; the source is collected again each time
     * collect is called on this wrapper.
     */
    inner class BodyWeightWorkoutFlow(private val flow: Flow<Result<WorkoutDetail>>) : Flow<Result<WorkoutDetail>> {

        override suspend fun collect(collector: FlowCollector<Result<WorkoutDetail>>) {
            flow.collect(BodyWeightWorkoutCollector(collector))
        }

        inner class BodyWeightWorkoutCollector(private val collector: FlowCollector<Result<WorkoutDetail>>) : FlowCollector<Result<WorkoutDetail>> {
            override suspend fun emit(value: Result<WorkoutDetail>) {
                // mapCatching leaves a failure unchanged and turns an exception thrown while
                // mapping into a failure, so this step emits a Result instead of throwing.
                val mappedResult: Result<WorkoutDetail> = value.mapCatching { it.withDefaultDuration() }
                collector.emit(mappedResult)
            }
        }
    }

    inner class GymWorkoutFlow(private val flow: Flow<Result<WorkoutDetail>>) : Flow<Result<WorkoutDetail>> {

        override suspend fun collect(collector: FlowCollector<Result<WorkoutDetail>>) {
            flow.collect(GymWorkoutCollector(collector))
        }

        inner class GymWorkoutCollector(private val collector: FlowCollector<Result<WorkoutDetail>>) : FlowCollector<Result<WorkoutDetail>> {
            override suspend fun emit(value: Result<WorkoutDetail>) {
                val mappedResult: Result<WorkoutDetail> = value.mapCatching { it.withDefaultDuration() }
                collector.emit(mappedResult)
            }
        }
    }
}
