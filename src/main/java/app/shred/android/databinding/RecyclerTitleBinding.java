package app.shred.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list of items with a title.
 */
public final class RecyclerTitleBinding {

    /**
     * Root view for the RecyclerTitleBinding.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * RecyclerView containing the items.
     */
    @NonNull
    public final RecyclerView items;

    /**
     * The title TextView is required but not kept. Only the root and the list are reachable after
     * construction.
     */
    public RecyclerTitleBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.root = root;
        this.items = recyclerView;
    }
}
