/*
 * Implements the factory by constructing TimerFlow2 directly and producing a cold countdown flow
 * that emits once per second.
 */
package app.shred.workout.domain.timer

import app.logging.Timber
import app.shred.android.common.flow.TimerFlow2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.TimeUnit

class TimerFactoryImpl : TimerFactory {
    override fun createTimer(duration: Long, observer : (TimerFlow2.ExerciseTimerData) -> Unit): TimerFlow2 {
        return TimerFlow2(duration, observer)
    }

    override fun countdownFlow(seconds: Long): Flow<Pair<Long, Int>> = flow {
        // Counts down inclusively, so 3 yields 3, 2, 1, 0 (four values); a negative count emits
        // nothing.
        for (second in seconds downTo 0) {
            // Progress is the percentage remaining: 10 seconds at second 5 gives 50; with seconds
            // 0 the division gives NaN, which toInt turns into 0.
            val progress = (second / seconds.toDouble() * 100).toInt()
            val countdownPair = Pair(second, progress)
            Timber.debug("WORKOUT TIMER: $countdownPair")
            emit(countdownPair)
            // The delay also follows the last value, so the flow completes one second after
            // emitting 0.
            delay(TimeUnit.SECONDS.toMillis(1))
        }
    }
}
