/*
 * Declares how workout code obtains exercise timers and per-second countdown flows without
 * building them itself.
 */
package app.shred.workout.domain.timer

import app.shred.android.common.flow.TimerFlow2
import kotlinx.coroutines.flow.Flow

interface TimerFactory {
    fun createTimer(duration: Long, observer: (TimerFlow2.ExerciseTimerData) -> Unit): TimerFlow2
    fun countdownFlow(seconds: Long): Flow<Pair<Long, Int>>
}
