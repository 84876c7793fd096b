/*
 * Drops the top system-window inset while keeping left, right and bottom, lets the view apply the
 * adjusted insets, then returns them consumed.
 */
package app.shred.android.ui.workout

import android.view.View

val insetsListener = View.OnApplyWindowInsetsListener { view, insets ->
    val modifiedInsets = insets.replaceSystemWindowInsets(
        insets.systemWindowInsetLeft,
        0,
        insets.systemWindowInsetRight,
        insets.systemWindowInsetBottom
    )
    view.onApplyWindowInsets(modifiedInsets)
    return@OnApplyWindowInsetsListener modifiedInsets.consumeSystemWindowInsets()
}
