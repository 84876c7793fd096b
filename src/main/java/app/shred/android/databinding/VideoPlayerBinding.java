package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for a layout holding a {@link PlayerView} instance for video playback.
 */
public final class VideoPlayerBinding {

    /**
     * The root container holding the {@link VideoPlayerBinding}.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The instance of the video player.
     */
    @NonNull
    public final PlayerView player;

    /**
     * This constructor only stores references. It does not attach a player to the view.
     */
    public VideoPlayerBinding(@NonNull ConstraintLayout root, @NonNull PlayerView playerView) {
        this.root = root;
        this.player = playerView;
    }
}
