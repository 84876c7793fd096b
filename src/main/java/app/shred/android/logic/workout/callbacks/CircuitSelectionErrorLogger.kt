/*
 * Prints stack traces of errors, including failed quick-workout lookups from QuickWorkoutConsumer.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

object CircuitSelectionErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
