/*
 * Callback receiving one item, typed to any EventParams implementation.
 */
package app.shred.android.ui.listener

interface ItemListener<T : EventParams> {
    fun onItem(item: T)
}
