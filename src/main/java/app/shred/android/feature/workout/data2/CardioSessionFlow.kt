/*
 * Wraps an untyped flow so that each collect call routes its items through a fresh
 * CardioSessionCollector, which yields WorkoutGroup results.
 */
package app.shred.android.feature.workout.data2

import app.shred.model.tracking.WorkoutGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class CardioSessionFlow(private val flow: Flow<Any?>) : Flow<Result<WorkoutGroup>> {
    override suspend fun collect(collector: FlowCollector<Result<WorkoutGroup>>) {
        // This is an unchecked cast, so upstream items must be Result values of the response type
        // the cardio collector reads.
        flow.collect(CardioSessionCollector(collector) as FlowCollector<Any?>)
    }
}
