/*
 * Keeps the main screen's chrome in step with navigation: on each destination change it copies the
 * destination label into the toolbar title, closes the primary drawer and locks or unlocks the
 * secondary drawer.
 */
package app.main

import android.os.Bundle
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.shred.android.R
import app.shred.android.ui.main.MainActivity

class NavDestinationListener(
    private val activity: MainActivity,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // The safe call skips the title update when the view is not found.
        activity.findViewById<TextView>(R.id.toolbar_title_text)?.text = destination.label
        // A drawer item's screen opens with the drawer closed.
        activity.binding!!.primaryDrawer.closeDrawers()

        // The drawer can only be opened on the main screen.
        if (destination.id == R.id.mainFragment) {
            activity.binding!!.secondaryDrawer.setDrawerLockMode(LOCK_MODE_UNLOCKED)
        } else {
            activity.binding!!.secondaryDrawer.setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED)
        }
    }
}
