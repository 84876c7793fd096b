/*
 * Builds a new analytics emitter from a context on each call. The emitter sends over HTTPS to a
 * fixed endpoint and reports request outcomes to a new EmitterCallback.
 */
package app.shred.android.analytics.di

import android.content.Context
import com.snowplowanalytics.snowplow.tracker.Emitter
import com.snowplowanalytics.snowplow.tracker.emitter.RequestSecurity

class EmitterProvider(name: String) : (Context) -> Emitter {

    override fun invoke(context: Context): Emitter {
        val builder = Emitter.EmitterBuilder("sp.analytics.example", context)
        builder.security(RequestSecurity.HTTPS)
        builder.callback(EmitterCallback())
        return builder.build()
    }
}
