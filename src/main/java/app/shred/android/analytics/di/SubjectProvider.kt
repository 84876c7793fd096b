package app.shred.android.analytics.di

import android.content.Context
import f1.m.a.a.o

object SubjectProvider : (Context) -> o {

    /**
     * Returns a new subject per call, built only from the given context.
     */
    override fun invoke(context: Context): o {
        val builder = o.b()
        builder.a = context
        return o(builder, null)
    }
}
