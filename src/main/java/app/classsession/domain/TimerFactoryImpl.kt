/*
 * Builds each timer by calling the TimerFlow constructor directly with the given type, interval
 * and scope.
 */
package app.classsession.domain

import app.shred.android.common.flow.TimerFlow
import kotlinx.coroutines.CoroutineScope

class TimerFactoryImpl: TimerFactory {
    override fun createTimer(
        type: TimerFlow.TimerType,
        intervalMillis: Long,
        scope: CoroutineScope
    ) = TimerFlow(type, intervalMillis, scope)
}
