/*
 * Handles errors only by printing their stack traces to standard error.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

object ResetErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
