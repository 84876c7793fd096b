package app.shred.android.feature.classSession.presentation

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.main.ActionNavToClassFeedFragment
import app.nav.classfeed.ClassFeedToClassDetail
import app.shred.android.R
import app.shred.android.feature.classCompleted.presentation.ClassCompletedFragment
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.restore
import app.testing.signedInMainScreen
import app.testing.waitFor
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ClassesEndpoints
import stubs.server.ShredState
import java.util.concurrent.TimeUnit

/** A class started from its detail screen is joined, counted down, finished by the user, and its recording published. */
@RunWith(RobolectricTestRunner::class)
class ClassSessionTest {
    private val server = TestServer.server

    /** Like waitFor, but lets the app's clock run too (the players and the countdown go by it). */
    private fun waitRunning(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** Takes a class (with a partner's recording when one is given) from its detail screen to the completed screen. */
    private fun takeAClass(email: String, partner: ShredState.Account? = null): MainActivity {
        server.state().createAccount(email, "secret-1", "Jo", "Session")
        val classId = ClassesEndpoints.addClass("HIIT", "Kai", "Jump", 600, null)
        val recordingId = partner?.let { ClassesEndpoints.addPublishedRecording(it, classId).toString() }
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = signedInMainScreen(email)
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_main_host_fragment) as NavHostFragment
        host.navController.navigate(ActionNavToClassFeedFragment(null, null))
        host.navController.navigate(ClassFeedToClassDetail(classId, recordingId, null))

        // Join: the detail's start button opens the session, which joins the room and counts down.
        waitFor("the class detail") { screen.findViewById<View>(R.id.start_class_btn)?.visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.start_class_btn)!!.performClick()
        waitRunning("the countdown") {
            host.childFragmentManager.fragments.filterIsInstance<ClassCountdownDialogFragment>().singleOrNull()
                ?.view?.findViewById<View>(R.id.tv_count_down)?.visibility == View.VISIBLE
        }
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        val account = server.account(email)
        // The server holds the recording before the app has its id; the class video plays only once the app has it.
        waitRunning("the recording") { ClassesEndpoints.recordings(account).isNotEmpty() && screen.findViewById<PlayerView>(R.id.class_video_view)?.player?.playWhenReady == true }
        assertTrue(screen.findViewById<View>(R.id.parent_container)!!.visibility == View.VISIBLE)

        // Finish: ending the class stops the recording and leaves the room; the completed screen publishes it.
        screen.findViewById<View>(R.id.cancel_class_btn)!!.performClick()
        waitRunning("the class completed screen") { host.childFragmentManager.primaryNavigationFragment is ClassCompletedFragment }
        waitRunning("the published recording") { ClassesEndpoints.recordings(account).single().published }
        return screen
    }

    @Test
    fun aClassIsJoinedFinishedAndItsRecordingPublished() {
        takeAClass("jo.session@example.com")
        val account = server.account("jo.session@example.com")
        assertTrue(ClassesEndpoints.recordings(account).single().stopped)
        assertTrue(ClassesEndpoints.rooms(account).single().leftAt != null)
    }

    @Test
    fun aClassWithAPartnersRecordingStartsAndPlaysIt() {
        val screen = takeAClass("ray.partner@example.com", server.state().createAccount("pam.partner@example.com", "secret-1", "Pam", "Partner"))
        // The completed screen's row splits equally between the highlight videos, the user's and the partner's.
        val videos = screen.findViewById<ViewGroup>(R.id.highlight_videos_container)!!
        waitRunning("the highlight videos") { videos.childCount > 1 }
        assertTrue((0 until videos.childCount).all { (videos.getChildAt(it).layoutParams as LinearLayout.LayoutParams).weight == 1f })

        // Restored after the system ended the app, the screen shows the restored highlight videos, and no second set joins them.
        val count = videos.childCount
        val restored = restore(screen).findViewById<ViewGroup>(R.id.highlight_videos_container)!!
        waitRunning("the highlight videos again") { restored.childCount >= count }
        repeat(50) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertEquals(count, restored.childCount)
    }

    @Test
    fun theCompletedScreensPublishSwitchStaysWhereItIsLeft() {
        val screen = takeAClass("una.publish@example.com")
        val switch = screen.findViewById<CompoundButton>(R.id.switch_publish)!!
        waitRunning("the switch on") { switch.isChecked }
        // Off and on again before the server has answered the first tap.
        switch.performClick()
        switch.performClick()
        repeat(75) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            assertTrue(it < 25 || switch.isChecked)
        }
        assertTrue(ClassesEndpoints.recordings(server.account("una.publish@example.com")).single().published)
    }
}
