/*
 * Builds a view intent whose URI carries a Base64-encoded JSON payload in the classData query
 * parameter and starts the deep-link activity with it. The test checks that the activity then
 * starts the main screen, with a parcelable class-sharing extra that holds the class and recording
 * ids taken from that payload.
 */
package app.shred.android.feature.deepLink

import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.shred.android.feature.classFeed.presentation.ClassSharingData
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.buildActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** A shared class link (the classData parameter DeepLinkProviderImpl puts in it) opens the main screen with that class. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActivityTest {
    private val server = TestServer.server

    @Test
    fun sharedLinkOpensTheMainScreenWithTheClassItNames() {
        // The ids are JSON strings here, and they are expected back as strings in the parcel.
        val classData = """{"classId":"12","userId":"7","recordingId":"3"}"""
        // NO_WRAP keeps the encoded payload on one line, so no line break ends up inside the query
        // parameter.
        val encoded = Base64.encodeToString(classData.toByteArray(), Base64.NO_WRAP)
        val link = Uri.parse("exampleapp://open").buildUpon().appendQueryParameter("classData", encoded).build()

        val activity = buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link))
            .setup().get()
        ShadowLooper.idleMainLooper()

        // nextStartedActivity is the intent the activity handed to startActivity; the component's
        // class name shows which screen it targets.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val shared = started.getParcelableExtra<ClassSharingData>("classShareDeepLinkData")!!
        assertEquals("12", shared.classId)
        assertEquals("3", shared.recordingId)
    }
}
