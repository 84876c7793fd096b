/*
 * Stateless singleton function that builds a fresh tracker subject from the given context on every
 * call; TrackerProvider attaches it to each tracker.
 */
package app.shred.android.analytics.di

import android.content.Context
import com.snowplowanalytics.snowplow.tracker.Subject

object SubjectProvider : (Context) -> Subject {

    override fun invoke(context: Context): Subject {
        val builder = Subject.SubjectBuilder()
        builder.context(context)
        return builder.build()
    }
}
