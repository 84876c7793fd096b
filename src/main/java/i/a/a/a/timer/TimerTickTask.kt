package i.a.a.a.timer

import android.text.format.DateUtils

/**
 * Task to be executed every 1000 ms.
 */
class TimerTickTask(private val timer: WorkoutTimer) : Runnable {
    /**
     * Re-posts timer.timer one second later, so ticks repeat until its callbacks are removed.
     */
    override fun run() {
        timer.elapsedMillis++
        timer.handler.postDelayed(timer.timer, DateUtils.SECOND_IN_MILLIS)
    }
}
