package app.auth.service.impl

import app.shred.android.data.service.exception.ServerErrorException
import io.reactivex.CompletableObserver
import io.reactivex.functions.Consumer

// Reports any error to the observer as a ServerErrorException
class ServerErrorMapper(private val observer: CompletableObserver) : Consumer<Throwable> {
    /**
     * Drops the cause and always reports a ServerErrorException to the outer login observer.
     */
    override fun accept(t: Throwable) {
        observer.onError(ServerErrorException())
    }
}
