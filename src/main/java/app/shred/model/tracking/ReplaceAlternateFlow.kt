/*
 * Collects the upstream flow and, inside its collector, suspends on the manager's
 * alternate-exercise load before emitting, so loads run one at a time.
 */
package app.shred.model.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/** On each upstream emission, loads and emits the alternate exercise for [index]. */
internal class ReplaceAlternateFlow(
    private val upstream: Flow<Result<Pair<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail, Long>>>,
    private val manager: WorkoutSessionManagerImpl,
    private val index: Int,
) : Flow<Result<Pair<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail, Long>>> {
    override suspend fun collect(collector: FlowCollector<Result<Pair<WorkoutDetail.Circuit.CircuitRound.ExerciseDetail, Long>>>) {
        // Upstream values, even failures, are ignored; three emissions mean three loads, emitted
        // in order.
        upstream.collect { _ ->
            collector.emit(
                manager.loadAlternateExercise(index),
            )
        }
    }
}
