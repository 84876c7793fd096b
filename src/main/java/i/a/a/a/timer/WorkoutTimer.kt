/*
 * Keeps a tick count that a handler runnable advances. stop cancels any pending tick, adds the
 * count to the stored session duration, and resets it to zero, so a second stop adds nothing.
 */
package i.a.a.a.timer

import app.logging.Timber
import android.os.Handler
import app.shred.android.preferences.PreferenceStore

class WorkoutTimer(private val shredAppSettings: PreferenceStore) {
    var handler = Handler()
    lateinit var timer: Runnable

    var elapsedMillis: Long = 0

    val appSettings: PreferenceStore get() = shredAppSettings

    fun stop() {
        Timber.debug("Workout timer stopped")

        if (::timer.isInitialized) {
            handler.removeCallbacks(timer)
        }
        shredAppSettings.workoutSessionDuration += elapsedMillis

        elapsedMillis = 0
    }
}
