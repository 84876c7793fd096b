package app.shred.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout with a title, a button and an image.
 */
public final class ActionCardBinding {

    /**
     * Root View for the ActionCardBinding
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Title text.
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Action button.
     */
    @NonNull
    public final AppCompatButton button;

    /**
     * Callers must supply all four views in this order. Only the root, title and button are
     * reachable afterwards.
     */
    public ActionCardBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatButton actionButton, @NonNull ImageView illustrationImage) {
        this.root = root;
        this.title = titleTextView;
        this.button = actionButton;
    }
}
