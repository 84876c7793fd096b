/*
 * Rx error handler that only prints the received throwable's stack trace.
 */
package app.shred.android.logic.history.handlers

import io.reactivex.functions.Consumer

object WorkoutHistoryErrorConsumer : Consumer<Any> {
    override fun accept(throwable: Any?) {
        (throwable as Throwable).printStackTrace()
    }
}
