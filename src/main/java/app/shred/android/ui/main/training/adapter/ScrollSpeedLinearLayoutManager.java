/*
 * Makes RecyclerView smooth scrolls to a position run faster than LinearSmoothScroller's default
 * by supplying a scroller with a lower per-pixel time.
 */
package app.shred.android.ui.main.training.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ScrollSpeedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Defers to the default, which takes the direction from this layout manager.
                return super.computeScrollVectorForPosition(targetPosition);
            }

            // Milliseconds needed to scroll one pixel at this screen density
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // LinearSmoothScroller's default is 25 over densityDpi, so this is five times as
                // fast; at 420 dpi a 2000 px scroll takes about 24 ms.
                return 5.0F / displayMetrics.densityDpi;
            }
        };
        // The target is set before startSmoothScroll receives the scroller.
        smoothScroller.setTargetPosition(position);
        // Stops any smooth scroll already running before starting this one.
        this.startSmoothScroll(smoothScroller);
    }
}
