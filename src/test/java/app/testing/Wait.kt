package app.testing

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until the condition holds (background calls answer meanwhile); fails after 10 s. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
    }
}
