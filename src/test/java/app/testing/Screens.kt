package app.testing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The screens the running test opened, oldest first; [closeScreens] closes them when the test ends. */
private val openScreens = mutableListOf<ActivityController<*>>()

/** Robolectric.buildActivity for the tests: the screen is closed when the test ends. */
fun <T : Activity> buildActivity(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).also { openScreens += it }

/**
 * Closes the screens the test opened, newest first, so their scopes and observers end with the test, then waits until
 * the server has had no call for a while, so no answer of this test reaches the main looper in the next one.
 */
fun closeScreens() {
    openScreens.asReversed().forEach { it.close() }
    openScreens.clear()
    if (TestServer.started) waitFor("the server's calls to end") { TestServer.server.quietFor(QUIET_MILLIS) }
    ShadowLooper.idleMainLooper()
}

/** How long the server must have had no call before a test takes all its answers as arrived. */
const val QUIET_MILLIS = 300L

/** Recreates [screen], one of the test's open screens, as a rotation does; returns the new one. */
fun <T : Activity> recreate(screen: T): T {
    @Suppress("UNCHECKED_CAST")
    val controller = openScreens.single { it.get() === screen } as ActivityController<T>
    return controller.recreate().get().also { ShadowLooper.idleMainLooper() }
}

/** Recreates [screen] as the system does after it ended the app's process: from its saved state, with new view models. */
fun <T : Activity> restore(screen: T): T {
    val controller = openScreens.single { it.get() === screen }
    val saved = Bundle()
    controller.pause().stop().saveInstanceState(saved).destroy()
    openScreens -= controller
    return buildActivity(screen.javaClass, screen.intent).setup(saved).get().also { ShadowLooper.idleMainLooper() }
}
