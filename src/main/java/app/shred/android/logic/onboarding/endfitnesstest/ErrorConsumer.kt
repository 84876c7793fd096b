/*
 * Discards every Throwable it receives without logging or rethrowing it.
 */
package app.shred.android.logic.onboarding.endfitnesstest

import io.reactivex.functions.Consumer

@Suppress("UNUSED_PARAMETER")

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) = Unit
}
