/*
 * Forwards each API result downstream as Result<Unit>, keeping failures and dropping the body of
 * successful responses.
 */
package app.shred.feature.workoutpath.data

import app.shred.android.data.api.response.v2.BaseResponseV2
import kotlinx.coroutines.flow.FlowCollector

class SetWorkoutPathNumberCollector(private val collector: FlowCollector<Result<Unit>>) : FlowCollector<Result<BaseResponseV2<*>>> {
    override suspend fun emit(value: Result<BaseResponseV2<*>>) {
        collector.emit(value.mapCatching {})
    }
}
