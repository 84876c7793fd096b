package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout with an image button, a title, an image and a list.
 */
public final class RecyclerListBinding {

    /**
     * The root container view holding the items.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Button shown beside the title.
     */
    @NonNull
    public final ImageButton closeButton;

    /**
     * RecyclerView showing the items.
     */
    @NonNull
    public final RecyclerView list;

    /**
     * Only the root, close button and list are kept. The title and image arguments are required by
     * the signature alone.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout root, @NonNull ImageButton imageButton, @NonNull TextView titleTextView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.closeButton = imageButton;
        this.list = recyclerView;
    }
}
