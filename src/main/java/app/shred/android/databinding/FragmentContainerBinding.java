package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for a layout holding a fragment container.
 */
public final class FragmentContainerBinding {

    /**
     * The root layout.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The fragment container.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Stores both views as given. It adds no fragment to the container and does not check the
     * annotations at runtime.
     */
    public FragmentContainerBinding(@NonNull ConstraintLayout root, @NonNull FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }
}
