/*
 * Reports clicks on a recommended workout row to the view holder's listener, passing the item and
 * an ItemType chosen by kind: 0 sends RecommendedProgress and 1 sends RecommendedInfo. Any other
 * kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.shred.android.model.WorkoutItem;
import app.shred.android.ui.main.training.recent.list.ItemType;
import app.shred.android.ui.main.training.recent.list.WorkoutAdapter.RecommendedViewHolder;

public final class RecommendedWorkoutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object viewHolder;
    /**
     * The WorkoutItem given at construction is sent as it is, not read from the holder at click
     * time.
     */
    public final Object item;

    public RecommendedWorkoutClickListener(int kind, Object viewHolder, Object item) {
        super();
        this.kind = kind;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind == 1) {
                ((RecommendedViewHolder)this.viewHolder).getListener().onWorkoutAction(ItemType.RecommendedInfo, ((WorkoutItem)this.item));
            }
            else {
                throw null;
            }
        }
        else {
            ((RecommendedViewHolder)this.viewHolder).getListener().onWorkoutAction(ItemType.RecommendedProgress, ((WorkoutItem)this.item));
        }
    }
}
