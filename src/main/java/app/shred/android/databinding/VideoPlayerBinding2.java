/*
 * Holds a video screen's root ConstraintLayout, an ExoPlayer PlayerView and a caption text view as
 * final fields set once.
 */
package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public final class VideoPlayerBinding2 {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final PlayerView classVideoView;
  @NonNull
  public final MaterialTextView tvExerciseName;

  /**
   * The class video fragment's views: the root, the class video and the exercise name.
   */
  public VideoPlayerBinding2(
      @NonNull ConstraintLayout rootView,
      @NonNull PlayerView playerView,
      @NonNull MaterialTextView captionText
  ) {
    // Fields take new names on storage: playerView becomes classVideoView and captionText becomes
    // tvExerciseName.
    this.root = rootView;
    this.classVideoView = playerView;
    this.tvExerciseName = captionText;
  }

}
