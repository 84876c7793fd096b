/*
 * Tests the class feed two ways. The first calls ClassFeedViewModel directly with a FeedRepository
 * whose class and async flows both emit only a failure. It checks that a later class click still
 * produces the navigation command to that class's detail. The second navigates the signed-in main
 * screen to the feed. It compares the cards in its ViewPager2 adapter with the classes the server
 * holds. The ViewModel needs the signed-in user's preference store, so the first test signs in
 * through the main screen before building it.
 */
package app.shred.android.feature.classFeed.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.feed.model.AsyncHighlight
import app.classdetail.model.ClassDetail
import app.feed.model.FeedRepository
import app.nav.classfeed.ClassFeedNavigation
import app.nav.classfeed.ClassFeedToClassDetail
import app.shred.android.common.navigation.NavigationCommand
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardAction
import app.shred.android.preferences.EncryptedPreferenceStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import android.widget.Button
import android.widget.EditText
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.main.ActionNavToClassFeedFragment
import app.shred.android.R
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardPagerAdapter
import app.shred.android.ui.login.LoginActivity
import app.shred.android.ui.main.MainActivity
import app.testing.TestServer
import app.testing.signedInMainScreen
import app.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ClassesEndpoints

/** The class feed, opened from the main screen, lists the classes the server holds. */
@RunWith(RobolectricTestRunner::class)
class ClassFeedTest {
    private val server = TestServer.server

    @Test
    fun aFeedWhoseTwoRequestsFailStillOpensAClassAfterwards() {
        // A signed-in user's store, which the feed reads the user id from.
        server.state().createAccount("otto.offline@example.com", "secret-1", "Otto", "Offline")
        // Called only for its effect: the signed-in user's data is left in the preference store
        // read below.
        signedInMainScreen("otto.offline@example.com")
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Opens the file named from the package name plus "_preferences", the file the signed-in
        // main screen left the user id in.
        val preferences = EncryptedPreferenceStore(
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE), context, emptyList(),
            FirebaseCrashlytics.getInstance()
        )
        val offline = object : FeedRepository {
            // Each flow emits one failure, so both feed requests fail.
            override fun getClassesForFeed(userId: Int) = flowOf(Result.failure<List<ClassDetail>>(IOException("offline")))
            override fun getAsyncsForFeed() = flowOf(Result.failure<List<AsyncHighlight>>(IOException("offline")))
        }
        val model = ClassFeedViewModel(preferences, offline)
        val commands = mutableListOf<NavigationCommand>()
        // The collector is launched before any action is emitted, so no command is missed.
        model.viewModelScope.launch { model.commands().collect { commands += it } }
        model.actionChannel.tryEmit(ClassFeedNavigation.Empty)
        // The click on class 7 follows the Empty navigation action and the failed loads.
        model.actionChannel.tryEmit(ClassCardAction.ClassInfoClicked(7))
        // A non-null user id shows the store is the one the sign-in wrote to.
        assertTrue(preferences.userId != null)
        waitFor("the class's detail") { commands.isNotEmpty() }
        // Exactly one command is expected: To the detail of class 7, with both extra arguments
        // null.
        assertEquals(NavigationCommand.To(ClassFeedToClassDetail(7, null, null)), commands.single())
        // Cancelling the scope stops the collector, which would otherwise keep running past the
        // test.
        model.viewModelScope.cancel()
    }

    @Test
    fun theFeedListsTheServersClasses() {
        server.state().createAccount("cora.feed@example.com", "secret-1", "Cora", "Feed")
        val added = ClassesEndpoints.addClass("Boxing", "Ivo", "Punch", 1200, null)
        val screen = signedInMainScreen("cora.feed@example.com")

        Navigation.findNavController(screen, R.id.nav_main_host_fragment)
            .navigate(ActionNavToClassFeedFragment(null, null))
        ShadowLooper.idleMainLooper()

        val pager = screen.findViewById<ViewPager2>(R.id.class_feed_pager)!!
        // cards is the adapter's own list, read directly. It starts empty and fills once the
        // server answers, hence the wait.
        val cards = (pager.adapter as ClassCardPagerAdapter).cards
        waitFor("the class feed") { cards.isNotEmpty() }
        // Compared as sets, so order does not matter. It must match every class the endpoint
        // holds, including ones added by other tests.
        assertEquals(ClassesEndpoints.classIds().toSet(), cards.map { it.classId }.toSet())
        // single also fails if two cards carry the new class's id.
        assertEquals("Boxing class with Ivo", cards.single { it.classId == added }.description)
    }
}
