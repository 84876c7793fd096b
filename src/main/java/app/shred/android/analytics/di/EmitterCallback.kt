/*
 * Gets the analytics emitter's outcome counts for each request and writes them to the debug log.
 * It changes no state and reacts to failures only by logging.
 */
package app.shred.android.analytics.di

import com.snowplowanalytics.snowplow.tracker.emitter.RequestCallback
import app.logging.Timber

class EmitterCallback : RequestCallback {

    override fun onFailure(successCount: Int, failureCount: Int) {
        Timber.debug("Emitter failed with successCount: $successCount and failureCount: $failureCount")
    }

    override fun onSuccess(successCount: Int) {
        Timber.debug("Emitter succeeded with successCount: $successCount")
    }
}
