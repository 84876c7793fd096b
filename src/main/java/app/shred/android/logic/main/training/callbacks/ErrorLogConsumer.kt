/*
 * Prints the stack trace of each Throwable it receives, for use as an RxJava error callback.
 */
package app.shred.android.logic.main.training.callbacks

import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {

    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
