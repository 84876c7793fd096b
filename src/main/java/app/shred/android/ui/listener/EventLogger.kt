/*
 * Records a named action with key-value pairs passed as varargs.
 */
package app.shred.android.ui.listener

interface EventLogger {
    fun logEvent(action: String, vararg params: Pair<String, Any>)
}
