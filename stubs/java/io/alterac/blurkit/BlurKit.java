// Stand-in for the library blurkit (io.alterac.blurkit), which is not served here.
package io.alterac.blurkit;

import android.content.Context;

/** Process-wide setup of blurkit; the stand-in only keeps the application context. */
public final class BlurKit {

    private static Context appContext;

    private BlurKit() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
