// Stand-in for the library blurkit (io.alterac.blurkit), which is not served here.
package io.alterac.blurkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * A FrameLayout that, while running, draws a translucent rounded overlay under its children
 * instead of a live blur of the screen behind it. The short member names (c, d, e, n, q) are the
 * ones the app's calls use.
 */
public class BlurLayout extends FrameLayout {

    /** True while the overlay is running (between e() and d()). */
    public boolean n;

    /** The view behind this layout that a real blur would sample; set by e(), cleared by the app. */
    public WeakReference<View> q;

    private float cornerRadius;
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(Color.argb(150, 20, 20, 20));
        setWillNotDraw(false);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /** Starts the overlay. */
    public void e() {
        n = true;
        if (q == null || q.get() == null) {
            q = new WeakReference<>(getRootView());
        }
        invalidate();
    }

    /** Pauses the overlay; nothing is drawn until e() is called again. */
    public void d() {
        n = false;
        invalidate();
    }

    /** Redraws the overlay once for the current position of the view behind. */
    public void c() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (n) {
            bounds.set(0f, 0f, getWidth(), getHeight());
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, overlayPaint);
        }
    }
}
