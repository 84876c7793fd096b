package app.shred.android

import app.testing.closeScreens

/**
 * The app as the tests run it: Robolectric takes this Test-prefixed class in place of ShredApplication and ends each
 * test with onTerminate, where the screens the test left open are closed and their server calls let finish.
 */
class TestShredApplication : ShredApplication() {
    override fun onTerminate() {
        closeScreens()
        super.onTerminate()
    }
}
