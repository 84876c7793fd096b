package app.shred.android.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for a layout with a circular progress indicator and a text label.
 */
public final class LoadingIndicatorBinding {

    /**
     * Circular progress indicator.
     */
    @NonNull
    public final CircularProgressIndicator indicator;

    /**
     * Text label.
     */
    @NonNull
    public final TextView label;

    public LoadingIndicatorBinding(@NonNull FrameLayout root, @NonNull CircularProgressIndicator relativeIndicator, @NonNull TextView subtitleTextView) {
        this.indicator = relativeIndicator;
        this.label = subtitleTextView;
    }
}
