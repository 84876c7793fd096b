package app.shred.android.crash

import app.shred.android.model.WorkoutProgress
import app.shred.android.ui.workout2.WorkoutView
import f1.g.d.h.d
import f1.g.d.h.e.k.i
import f1.g.d.h.e.k.n
import f1.g.e.k
import app.logging.a
import java.util.Date

/**
 * Implements the workout view only to record state as crash-report keys; nothing is drawn.
 */
class WorkoutCrashLogger(private val crashlytics: d) : WorkoutView {

    override fun showProgress(workoutId: Int, circuitsSize: Int, exercisesSize: Int, workoutProgress: WorkoutProgress) {
        // Progress is serialised to JSON so the whole object fits in one string key.
        val json = k().g(workoutProgress)
        crashlytics.a.c("workoutProgress", json)
        crashlytics.a.c("workoutId", workoutId.toString())
        crashlytics.a.c("circuitsSize", circuitsSize.toString())
        crashlytics.a.c("exercisesSize", exercisesSize.toString())
    }

    override fun showError(error: Throwable, notes: CharSequence?) {
        a.b("reporting error: $error")
        // Hands the error, with the current thread and time, to the crash reporter's worker
        val controller = crashlytics.a.g
        val thread = Thread.currentThread()
        val date = Date()
        val worker = controller.f
        worker.b(i(worker, n(controller, date, error, thread)))
        // A null notes value is stored as the text "null", not omitted.
        crashlytics.a.c("notes", notes.toString())
    }

    override fun showCountdown(lastPathWorkoutNumber: Int, maxWorkoutPath: Int) {
        crashlytics.a.c("lastPathWorkoutNumber", lastPathWorkoutNumber.toString())
        crashlytics.a.c("maxWorkoutPath", maxWorkoutPath.toString())
    }
}
