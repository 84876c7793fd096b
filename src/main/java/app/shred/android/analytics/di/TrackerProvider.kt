/*
 * Assembles the analytics tracker. Each call builds a new emitter through the injected
 * EmitterProvider and a new subject through SubjectProvider. It then turns on the builder's
 * automatic screen, lifecycle, session, install, diagnostic and mobile events and contexts before
 * initialising the tracker.
 */
package app.shred.android.analytics.di

import android.content.Context
import com.snowplowanalytics.snowplow.tracker.DevicePlatforms
import com.snowplowanalytics.snowplow.tracker.Tracker

class TrackerProvider(private val emitterProvider: EmitterProvider) : (Context) -> Tracker {

    override fun invoke(context: Context): Tracker {
        val emitter = emitterProvider(context)
        val subject = SubjectProvider(context)
        // Tracker builder settings, then the built tracker is initialised
        val builder = Tracker.TrackerBuilder(emitter, null, "YOUR_APP_ID", context)
        builder.screenviewEvents(true)
        builder.platform(DevicePlatforms.Mobile)
        builder.screenContext(true)
        builder.lifecycleEvents(true)
        builder.sessionContext(true)
        // The foreground timeout is set to twice the background one.
        builder.foregroundTimeout(1800L)
        builder.backgroundTimeout(900L)
        builder.trackerDiagnostic(true)
        builder.installTracking(true)
        builder.mobileContext(true)
        builder.subject(subject)
        return Tracker.init(Tracker.init(builder.build()))
    }
}
