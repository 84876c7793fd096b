/*
 * Declares one method that builds a TimerFlow from a timer type, interval and coroutine scope.
 */
package app.classsession.domain

import app.shred.android.common.flow.TimerFlow
import kotlinx.coroutines.CoroutineScope

interface TimerFactory {
    fun createTimer(
        type: TimerFlow.TimerType,
        intervalMillis: Long,
        scope: CoroutineScope
    ): TimerFlow
}
