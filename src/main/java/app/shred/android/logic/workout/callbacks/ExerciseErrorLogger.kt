/*
 * Prints each error's stack trace; no state changes and no rethrow.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

object ExerciseErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
