/*
 * Prints each received error's stack trace and otherwise ignores it.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

object CircuitLoadErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
