/*
 * Prints the stack trace of each error passed in; nothing else.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

object QuickWorkoutErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
