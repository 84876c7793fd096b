package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for an item composed of an image and title and subtitle text.
 */
public final class ImageTextBinding {

    /**
     * The root holding an icon, title, and subtitle.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The image of the item.
     */
    @NonNull
    public final ImageView image;

    /**
     * The title component showing a text label.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The subtitle component showing a text label.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments map one to one onto fields, so swapping the two TextView arguments still compiles
     * but silently swaps title and subtitle.
     */
    public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
        this.root = root;
        this.image = imageView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
    }
}
