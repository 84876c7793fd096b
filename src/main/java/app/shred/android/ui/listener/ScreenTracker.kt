/*
 * Records that the screen with the given client name was shown.
 */
package app.shred.android.ui.listener

interface ScreenTracker {
    fun trackScreen(clientScreenName: String)
}
