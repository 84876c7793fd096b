// Stand-in for the library BlurView (eightbitlab.com.blurview), which is not served here.
package eightbitlab.com.blurview;

import android.content.Context;

/** Names the blur algorithm a BlurView is given; this stand-in blurs nothing (see BlurView). */
public final class RenderScriptBlur {

    public RenderScriptBlur(Context context) {
    }
}
