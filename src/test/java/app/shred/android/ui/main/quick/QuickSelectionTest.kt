/*
 * Signs in a new account and steers the main NavHostFragment straight to the quick-selection
 * destination with quickType HIIT. It checks the header text, the equipment rows the server
 * returns, and that the close button returns navigation to the main fragment.
 */
package app.shred.android.ui.main.quick

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.QuickType
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.rowAt
import app.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Quick HIIT from the main screen: the equipment to do it with comes from the server. */
@RunWith(RobolectricTestRunner::class)
class QuickSelectionTest {
    private val server = TestServer.server

    @Test
    fun quickHiitListsTheEquipmentToDoItWith() {
        server.state().createAccount("quinn.quick@example.com", "secret-1", "Quinn", "Quick")
        val screen = signedInMainScreen("quinn.quick@example.com")
        // The host's NavController lets the test navigate directly and read the current
        // destination afterwards.
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment).navController

        nav.navigate(R.id.quickSelectionFragment, bundleOf("quickType" to QuickType.HIIT))
        // The fragment for the new destination is attached on the main looper, so the header is
        // read only after idling it.
        ShadowLooper.idleMainLooper()
        assertEquals("Choose quick hiit", screen.findViewById<TextView>(R.id.header_quick_title_text)!!.text.toString())

        val recycler = screen.findViewById<RecyclerView>(R.id.quick_selection_recycler)!!
        // The equipment arrives from the server asynchronously. Five rows are expected, and the
        // third one (index 2) must read "Dumbbells".
        waitFor("the equipment") { recycler.adapter!!.itemCount == 5 }
        val row = recycler.rowAt(2)
        assertEquals("Dumbbells", row.findViewById<TextView>(R.id.title_text)!!.text.toString())

        screen.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Closing pops back to mainFragment instead of leaving the quick-selection screen open.
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }
}
