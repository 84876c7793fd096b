package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public final class VideoPlayerBinding2 {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final MaterialTextView caption;

  /**
   * captionText is stored as caption; the other arguments keep their names.
   */
  public VideoPlayerBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView,
      @NonNull MaterialTextView captionText
  ) {
    this.rootLayout = rootView;
    this.playerView = playerView;
    this.caption = captionText;
  }

}
