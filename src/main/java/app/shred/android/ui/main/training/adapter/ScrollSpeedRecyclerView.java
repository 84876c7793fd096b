package app.shred.android.ui.main.training.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.shred.android.ui.main.training.recent.list.PowerOutInterpolator;

public class ScrollSpeedRecyclerView extends RecyclerView {
    public static final int DEFAULT_FLAG;
    /**
     * The field is public and read on every smoothScrollBy(dx, dy) call, so assigning a new interpolator affects the
     * next scroll.
     */
    public Interpolator interpolator = PowerOutInterpolator.INSTANCE;

    public ScrollSpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        this.smoothScrollBy(dx, dy, this.interpolator, Integer.MIN_VALUE);
    }

    static {
        DEFAULT_FLAG = 0;
    }

}
