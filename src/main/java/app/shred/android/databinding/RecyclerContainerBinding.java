package app.shred.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout with a heading, a list and a description text.
 */
public final class RecyclerContainerBinding {

    /**
     * Root of the layout holding the heading, list and description.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * RecyclerView showing item elements.
     */
    @NonNull
    public final RecyclerView items;

    /**
     * Only the root and the list are reachable afterwards, though the heading and description are
     * still required arguments.
     */
    public RecyclerContainerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView headingTextView, @NonNull RecyclerView recyclerView, @NonNull TextView descriptionTextView) {
        this.root = root;
        this.items = recyclerView;
    }
}
