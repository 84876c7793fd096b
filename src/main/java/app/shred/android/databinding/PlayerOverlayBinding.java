/*
 * Pairs an overlay's root ConstraintLayout with its ExoPlayer PlayerView. The constructor stores
 * rootView as rootLayout and view as playerView, both in final fields.
 */
package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerOverlayBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PlayerView playerView;

  public PlayerOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView view) {
    this.rootLayout = rootView;
    this.playerView = view;
  }
}
