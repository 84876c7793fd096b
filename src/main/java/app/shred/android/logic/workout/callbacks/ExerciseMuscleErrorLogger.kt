/*
 * Reports each received error only by printing its stack trace.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

object ExerciseMuscleErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
