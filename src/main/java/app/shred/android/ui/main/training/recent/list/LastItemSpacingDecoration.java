/*
 * Adds 8 dp of right-side offset to the last adapter item of a RecyclerView, converted to pixels
 * with the item's context.
 */
package app.shred.android.ui.main.training.recent.list;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.shred.android.util2.DimensionUtils;

public class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
    // Adds right spacing after the last item only
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int size = parent.getAdapter().getItemCount();
        // Positions come from the adapter, so last means position getItemCount() - 1, whatever is
        // on screen.
        if (pos == size - 1) {
            outRect.right = DimensionUtils.dpToPx(view.getContext(), 8.0f);
        }
    }
}
