package app.auth.service.impl

import io.reactivex.ObservableEmitter

/**
 * Keeps the emitter of an Observable under creation, so the split callbacks (CompletableRunnable,
 * ServerErrorConsumer) can complete it or fail it.
 */
class ObservableEmitterHolder(@JvmField val emitter: ObservableEmitter<*>)
