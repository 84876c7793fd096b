/*
 * Implements WorkoutView, but instead of drawing it copies what the workout screen is told into
 * crash-report custom keys, so a later report carries the last workout, progress and countdown
 * values. Each show call overwrites only the keys it sets, and keys from earlier calls stay until
 * replaced.
 */
package app.shred.android.crash

import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout2.WorkoutView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.logging.Timber
import java.util.Date

class WorkoutCrashLogger(private val crashlytics: FirebaseCrashlytics) : WorkoutView {

    override fun showProgress(workoutId: Int, circuitsSize: Int, exercisesSize: Int, workoutProgress: WorkoutProgress) {
        // The whole progress object is stored as one JSON string under a single key.
        val json = Gson().toJson(workoutProgress)
        crashlytics.setCustomKey("workoutProgress", json)
        crashlytics.setCustomKey("workoutId", workoutId.toString())
        crashlytics.setCustomKey("circuitsSize", circuitsSize.toString())
        crashlytics.setCustomKey("exercisesSize", exercisesSize.toString())
    }

    override fun showError(error: Throwable, notes: CharSequence?) {
        Timber.info("reporting error: $error")
        // Hands the error to the crash reporter, which records it with the current thread and time
        // on its background worker
        crashlytics.recordException(error)
        // A null notes value is stored as the text "null".
        crashlytics.setCustomKey("notes", notes.toString())
    }

    override fun showCountdown(lastPathWorkoutNumber: Int, maxWorkoutPath: Int) {
        crashlytics.setCustomKey("lastPathWorkoutNumber", lastPathWorkoutNumber.toString())
        crashlytics.setCustomKey("maxWorkoutPath", maxWorkoutPath.toString())
    }
}
