/*
 * Holds one completed-panel view group and three of its children as final fields. Unlike the
 * inflating bindings, it has no inflate or bind, so whoever calls the public constructor must find
 * the views, and nothing here checks that they exist or that they sit under rootView.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for a completed quick-workout panel of fragment_workout_page_workout_complete.xml;
 * WorkoutCompletePageFragment looks the views up and hands them to this constructor.
 */
public final class HeaderConstraintBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout containerQuickCardioPanel;
  @NonNull
  public final TextView quickCardioCompletedText;
  @NonNull
  public final ImageView quickCardioImage;
  @NonNull
  public final TextView quickCardioText;

  public HeaderConstraintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout containerQuickCardioPanel,
      @NonNull TextView quickCardioCompletedText, @NonNull ImageView quickCardioImage,
      @NonNull TextView quickCardioText) {
    this.rootView = rootView;
    this.containerQuickCardioPanel = containerQuickCardioPanel;
    this.quickCardioCompletedText = quickCardioCompletedText;
    this.quickCardioImage = quickCardioImage;
    this.quickCardioText = quickCardioText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the rootView given to the constructor, which the code does not require to be the
    // same layout as containerQuickCardioPanel.
    return rootView;
  }
}
