package app.shred.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a linear layout with three material text views.
 */
public final class MaterialTextBinding {

    /**
     * Title Material text view.
     */
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Subtitle Material text view.
     */
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Caption Material text view.
     */
    @NonNull
    public final MaterialTextView captionText;

    /**
     * The root layout is required but not stored. Headline, body and caption map to title,
     * subtitle and caption, and since all three are MaterialTextView, only their order keeps them
     * apart.
     */
    public MaterialTextBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView headlineTextView,
                               @NonNull MaterialTextView bodyTextView, @NonNull MaterialTextView captionTextView) {
        this.titleText = headlineTextView;
        this.subtitleText = bodyTextView;
        this.captionText = captionTextView;
    }
}
