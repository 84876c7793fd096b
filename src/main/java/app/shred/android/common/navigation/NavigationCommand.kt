/*
 * Navigation requests: either go back, or follow the given NavDirections.
 */
package app.shred.android.common.navigation

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    object Back : NavigationCommand()
    data class To(val direction: NavDirections) : NavigationCommand()
}
