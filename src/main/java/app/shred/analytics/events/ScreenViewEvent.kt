package app.shred.analytics.events

import app.shred.android.ui.listener.EventParams

/**
 * A screen view, named after the screen; it carries no parameters.
 */
data class ScreenViewEvent(val screen: String) : Screen() {
    override val name: String get() = screen
    override val params: Map<String, Any> get() = emptyMap()
}
