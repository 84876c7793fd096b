package app.shred.android.analytics.di

import android.content.Context
import f1.m.a.a.j
import f1.m.a.a.s.f

/**
 * Each call to this provider builds a fresh emitter; no instance is cached.
 */
class EmitterProvider(name: String) : (Context) -> j {

    override fun invoke(context: Context): j {
        val builder = j.b("sp.analytics.example", context)
        builder.d = f.HTTPS
        builder.c = EmitterCallback()
        return j(builder, null)
    }
}
