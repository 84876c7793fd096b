/*
 * Holds the footer's root and its three views exactly as a caller passes them in. There is no
 * inflate or bind, and no lookups or checks happen here.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for atom_skip_circuit_footer.xml, built by SkipCircuitFooterAtom from the views it looks up; the root
 * is also the footer's background view (viewRefreshExercise).
 */
public final class AtomSkipCircuitFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView refreshExerciseIcon;

  @NonNull
  public final TextView refreshExerciseMainText;

  @NonNull
  public final TextView refreshExerciseSubText;

  @NonNull
  public final View viewRefreshExercise;

  public AtomSkipCircuitFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView refreshExerciseIcon,
      @NonNull TextView refreshExerciseMainText, @NonNull TextView refreshExerciseSubText,
      @NonNull View viewRefreshExercise) {
    this.rootView = rootView;
    this.refreshExerciseIcon = refreshExerciseIcon;
    this.refreshExerciseMainText = refreshExerciseMainText;
    this.refreshExerciseSubText = refreshExerciseSubText;
    this.viewRefreshExercise = viewRefreshExercise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
