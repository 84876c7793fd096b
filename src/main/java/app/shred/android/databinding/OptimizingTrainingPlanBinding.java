/*
 * Holds direct references to a root view and five views inside it, so callers can reach them
 * without repeated lookups. Nothing here locates the views. The caller finds them and passes them
 * to the public constructor, and getRoot hands back the root it was given.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import eightbitlab.com.blurview.BlurView;

/** View binding of layout/fragment_optimizing_training_plan.xml. */
public final class OptimizingTrainingPlanBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView tvCreatingYourPlan;

  /**
   * Stores each argument as given, with no null or type checks, so a wrong view passed here shows
   * up only when its field is used.
   */
  public OptimizingTrainingPlanBinding(@NonNull View rootView, @NonNull ConstraintLayout layout,
      @NonNull BlurView blurView, @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull TextView tvCreatingYourPlan) {
    this.rootView = rootView;
    this.layout = layout;
    this.blurView = blurView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.tvCreatingYourPlan = tvCreatingYourPlan;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }
}
