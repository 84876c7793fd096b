package app.shred.android.util

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands [value] to the flow's collectors without suspending (the view's actions to its view model). */
fun <T> MutableSharedFlow<T>.send(value: T) {
    tryEmit(value)
}
