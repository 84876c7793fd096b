package app.shred.android.util.event

/**
 * A function that takes no parameters and returns no value.
 *
 * Used for callbacks and actions that don't need to return values.
 */
typealias Action = () -> Unit

/**
 * A shared no-op Action for callers that require a callback but need none.
 */
object EmptyAction : Action {
    override fun invoke() { }
}
