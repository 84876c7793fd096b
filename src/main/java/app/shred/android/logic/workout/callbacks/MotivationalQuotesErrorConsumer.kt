package app.shred.android.logic.workout.callbacks

import io.reactivex.functions.Consumer

/** A failed quote load leaves the earlier quotes in place. */
object MotivationalQuotesErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
