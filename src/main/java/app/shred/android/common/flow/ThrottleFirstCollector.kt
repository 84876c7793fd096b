/*
 * Forwards upstream values to a collector, dropping any that arrive within windowMillis of the
 * last forwarded one by wall-clock time; lastTime is kept separately for each collectTo call.
 */
package app.shred.android.common.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class ThrottleFirstCollector<T>(
        private val upstream: Flow<T>,
        private val windowMillis: Long
) {
    suspend fun collectTo(collector: FlowCollector<T>) {
        var lastTime = 0L
        upstream.collect { value ->
            val time = System.currentTimeMillis()
            if (time - lastTime > windowMillis) {
                lastTime = time
                collector.emit(value)
            }
        }
    }
}
