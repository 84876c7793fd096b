package app.shred.android.util.event

/** A value for LiveData that is acted on once: getContentIfNotHandled hands it out the first time only. */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
