package app.shred.android.analytics.di

import android.content.Context
import f1.m.a.a.h
import f1.m.a.a.q

class TrackerProvider(private val emitterProvider: EmitterProvider) : (Context) -> q {

    /**
     * Every call builds its own emitter and subject, so separate calls share neither.
     */
    override fun invoke(context: Context): q {
        val emitter = emitterProvider(context)
        val subject = SubjectProvider(context)
        // Tracker builder settings, then the built tracker is initialised
        val builder = q.a(emitter, null, "YOUR_APP_ID", context)
        builder.q = true
        builder.f = h.Mobile
        builder.p = true
        builder.o = true
        builder.g = true
        builder.h = 1800L
        builder.i = 900L
        builder.n = true
        builder.r = true
        builder.l = true
        // Attaches the subject built above before the builder becomes a tracker.
        builder.e = subject
        return q.a(q.a(q(builder, null)))
    }
}
