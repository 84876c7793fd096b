/*
 * Describes a named event together with its parameters as a map.
 */
package app.shred.android.ui.listener

interface EventParams {
    val name: String
    val params: Map<String, Any>
}
