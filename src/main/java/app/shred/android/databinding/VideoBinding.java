/*
 * Keeps a screen's root ConstraintLayout and its VideoView in final fields. The VideoView is the
 * constructor's third argument, with a FragmentContainerView passed second.
 */
package app.shred.android.databinding;

import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public final class VideoBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final VideoView videoView;

  public VideoBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView container,
      @NonNull VideoView videoView) {
    this.rootLayout = rootView;
    this.videoView = videoView;
  }
}
