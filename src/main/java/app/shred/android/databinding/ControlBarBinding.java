package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout with a container, an image button and a text label.
 */
public final class ControlBarBinding {

    /**
     * The root ControlBar itself.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Container of the controls.
     */
    @NonNull
    public final LinearLayout controlsContainer;

    /**
     * Action button.
     */
    @NonNull
    public final ImageButton actionButton;

    /**
     * Arguments go in the order root, wrapper, button, text. Only the first three are reachable as
     * fields afterwards.
     */
    public ControlBarBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout controlWrapper, @NonNull ImageButton buttonStart, @NonNull AppCompatTextView textStart) {
        this.root = root;
        this.controlsContainer = controlWrapper;
        this.actionButton = buttonStart;
    }
}
