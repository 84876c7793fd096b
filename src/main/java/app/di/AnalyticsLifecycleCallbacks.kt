/*
 * Flushes the application's tracker each time any activity is destroyed. No other lifecycle event
 * does anything.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.shred.android.ShredApplication

class AnalyticsLifecycleCallbacks(
    private val application: ShredApplication
) : Application.ActivityLifecycleCallbacks {

    /**
     * Destruction of any activity flushes the Mixpanel tracker; the other callbacks do nothing.
     */
    override fun onActivityDestroyed(activity: Activity) {
        application.tracker.flush()
    }

    /**
     * These empty overrides exist only to satisfy the callbacks interface, so these events are
     * ignored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
