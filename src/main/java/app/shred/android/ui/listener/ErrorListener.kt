/*
 * Callback receiving error details as an EventParams name and parameter map.
 */
package app.shred.android.ui.listener

interface ErrorListener {
    fun onError(params: EventParams)
}
