// Stand-in for the library BlurView (eightbitlab.com.blurview), which is not served here.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/** The settings chain returned by {@link BlurView#setupWith}; each setter redraws the view. */
public final class BlurViewFacade {

    private final BlurView blurView;
    final ViewGroup rootView;
    Drawable frameClearDrawable;
    RenderScriptBlur blurAlgorithm;
    float blurRadius = 16f;
    boolean hasFixedTransformationMatrix;

    BlurViewFacade(BlurView blurView, ViewGroup rootView) {
        this.blurView = blurView;
        this.rootView = rootView;
    }

    /**
     * The frame-clear drawable, the algorithm and the matrix flag are only stored: BlurView reads
     * just blurRadius, unlike the library, which blurs with them.
     */
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        blurView.invalidate();
        return this;
    }

    public BlurViewFacade setBlurAlgorithm(RenderScriptBlur algorithm) {
        this.blurAlgorithm = algorithm;
        blurView.invalidate();
        return this;
    }

    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        blurView.invalidate();
        return this;
    }

    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        this.hasFixedTransformationMatrix = hasFixedTransformationMatrix;
        blurView.invalidate();
        return this;
    }
}
