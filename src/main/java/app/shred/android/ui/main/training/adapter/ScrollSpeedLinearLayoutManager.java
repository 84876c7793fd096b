package app.shred.android.ui.main.training.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d1.z.c.p;

public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    public ScrollSpeedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void W0(RecyclerView recyclerView, RecyclerView.x state, int position) {
        RecyclerView.w smoothScroller = new p(recyclerView.getContext()) {
            @Override
            public PointF a(int targetPosition) {
                return super.a(targetPosition);
            }

            // Milliseconds needed to scroll one pixel at this screen density
            @Override
            public float f(DisplayMetrics displayMetrics) {
                // At 480 dpi this is 5/480 ≈ 0.0104 ms per pixel, so about 10 ms per 1000 px.
                return 5.0F / displayMetrics.densityDpi;
            }
        };
        // The target is set before X0 receives the scroller.
        smoothScroller.a = position;
        this.X0(smoothScroller);
    }
}
