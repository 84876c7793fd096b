package app.classdetail.presentation

/**
 * A one-off effect of the detail screen, sent through the view model's effects.
 */
sealed class ClassDetailAsyncEvent {
    object AsyncLoaded : ClassDetailAsyncEvent()
}
