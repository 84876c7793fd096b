/*
 * Holds a video screen's root and content ConstraintLayouts, an ExoPlayer PlayerView and a caption
 * text view, each assigned once in the constructor.
 */
package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialTextView captionView;

  /**
   * The parameter names differ from the fields they fill: guideline is stored as playerView and
   * guidelineText as captionView.
   */
  public PlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull PlayerView guideline,
      @NonNull MaterialTextView guidelineText) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.playerView = guideline;
    this.captionView = guidelineText;
  }
}
