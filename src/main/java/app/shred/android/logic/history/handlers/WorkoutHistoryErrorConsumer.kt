package app.shred.android.logic.history.handlers

import k1.b.a0.g

object WorkoutHistoryErrorConsumer : g<Any> {
    /**
     * Only prints the stack trace; the error goes no further.
     */
    override fun a(throwable: Any?) {
        (throwable as Throwable).printStackTrace()
    }
}
