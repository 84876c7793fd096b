package app.shred.android.util.event

/* Single use wrapper for data */
class Resource<T> {
    /**
     * Shared by consume and tryConsume, so whichever runs first uses up the single delivery.
     */
    var consumed: Boolean
    var data: T?
    var state: LoadState
    var message: String?

    /**
     * Creates a successful Resource with the given data.
     *
     * @param data the successful result data
     */
    constructor(data: T) {
        this.data = data
        this.message = null
        this.consumed = false
        // This constructor always sets SUCCESS with no message.
        this.state = LoadState.SUCCESS
    }

    /**
     * Creates a Resource with explicit state and optional message.
     *
     * @param state the loading state
     * @param data the result data if successful
     * @param message the error or informational message
     */
    constructor(state: LoadState, data: T?, message: String?) {
        this.consumed = false
        this.data = data
        this.state = state
        this.message = message
    }

    /** True once consume, tryConsume or markHandled has run. */
    val hasBeenHandled: Boolean
        get() = consumed

    /** Marks the resource handled; true only for the call that marked it. */
    fun markHandled(): Boolean {
        if (consumed) return false
        consumed = true
        return true
    }

    /**
     * Consumes and returns the data on first access.
     *
     * @return the data on first call, null on subsequent calls
     */
    fun consume(): T? {
        // Later calls return null even when data is set, so null does not tell consumed apart from
        // empty.
        if (!consumed) {
            consumed = true

            return data
        }
        return null
    }

    /**
     * Attempts to consume the resource for one-time display.
     *
     * @return true if this is the first time and the resource has valid data or message
     */
    fun tryConsume(): Boolean {
        if (!consumed) {
            consumed = true

            // The first call marks the resource consumed even when it holds neither data nor
            // message, so an empty resource never returns true.
            if (data != null || message != null) {
                return true
            }
        }
        return false
    }
}
