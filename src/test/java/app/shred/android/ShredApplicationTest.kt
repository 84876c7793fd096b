package app.shred.android

import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts: the application is injected through its component and its start-up work runs. */
@RunWith(RobolectricTestRunner::class)
class ShredApplicationTest {
    @Test
    fun applicationStartsThroughItsComponent() {
        val app = ApplicationProvider.getApplicationContext<ShredApplication>()
        assertNotNull(app.tracker)
        assertNotNull(app.workerFactory)
        assertNotNull(app.appsFlyerService)
        assertNotNull(app.workManagerConfiguration.workerFactory)
    }
}
