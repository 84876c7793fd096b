package app.shred.model.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/** Maps each upstream result to [Unit]; an error while mapping becomes a failure. */
internal class CancelResultFlowA<T>(
    private val upstream: Flow<Result<T>>,
) : Flow<Result<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        // Failures keep their exception; each success becomes Result.success(Unit), one emission
        // per upstream item.
        upstream.collect { result ->
            collector.emit(result.mapCatching { })
        }
    }
}
