/*
 * Prints the stack trace of every error it receives, nothing more.
 */
package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

object CoachingErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
