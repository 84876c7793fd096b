/*
 * Handles drawer menu taps: two items start outside actions and the rest go through the navigation
 * controller. The social item tries the dedicated app first, then a browser page; the support item
 * composes an email with the user's username.
 */
package app.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.shred.android.R
import app.shred.android.ui.main.MainActivity
import app.shred.android.util.composeEmailWithUserInfo
import com.google.android.material.navigation.NavigationView

class DrawerItemSelectedListener(
    private val activity: MainActivity,
    private val navController: NavController,
) : NavigationView.OnNavigationItemSelectedListener {

    /**
     * False leaves the tapped item unselected for the two outside actions; other items return
     * whether navigation to the matching destination succeeded.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.nav_to_instagram -> {
            val uri = Uri.parse("http://instagram.com/_u/exampleapp")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // app is missing, which leads to the browser fallback.
            intent.setPackage("com.instagram.android")
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Instagram app is not installed, fall back to the browser.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/exampleapp")))
            }
            false
        }
        R.id.nav_support -> {
            val user = activity.viewModel.user
            // With no user, a null username is passed on.
            val username = user?.username
            activity.composeEmailWithUserInfo(arrayOf("support@company.example"), username)
            false
        }
        else -> NavigationUI.onNavDestinationSelected(item, navController)
    }
}
