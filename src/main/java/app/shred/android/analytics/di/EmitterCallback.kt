package app.shred.android.analytics.di

import f1.m.a.a.s.d
import app.logging.a

/**
 * Only logs emitter outcomes; neither callback retries or drops events itself.
 */
class EmitterCallback : d {

    override fun a(successCount: Int, failureCount: Int) {
        a.c.a("Emitter failed with successCount: $successCount and failureCount: $failureCount")
    }

    override fun b(successCount: Int) {
        a.c.a("Emitter succeeded with successCount: $successCount")
    }
}
