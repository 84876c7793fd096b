// Stand-in for the library BlurView (eightbitlab.com.blurview), which is not served here.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout that, once set up, draws a translucent overlay between its background and its
 * children instead of a real blur of the content behind it. The overlay gets denser with the
 * blur radius.
 */
public class BlurView extends FrameLayout {

    private BlurViewFacade facade;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts drawing the overlay; rootView is the view whose content would be blurred. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        facade = new BlurViewFacade(this, rootView);
        setWillNotDraw(false);
        invalidate();
        return facade;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (facade != null) {
            int alpha = (int) Math.min(220f, 40f + facade.blurRadius * 8f);
            canvas.drawColor(Color.argb(alpha, 20, 20, 20));
        }
    }
}
