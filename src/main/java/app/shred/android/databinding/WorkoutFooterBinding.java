/*
 * Holds the views of a workout screen: action and back buttons, title and subtitle texts, a
 * NestedScrollView, a RecyclerView, a circular progress indicator and a SkipCircuitFooterAtom
 * footer. The constructor assigns the views that have fields and does no lookup or checking.
 */
package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.shred.android.common.view.ShredTimerAtom;
import app.shred.android.feature.workout.presentation.pages.view.SkipCircuitFooterAtom;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WorkoutFooterBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SkipCircuitFooterAtom footer;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  /**
   * Three parameters are plain TextView, so swapping titleText, headerText and subtitleText still
   * compiles but points the fields at the wrong views. subtitleText sits near the end, after
   * footer, not next to titleText.
   */
  public WorkoutFooterBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
      @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull TextView headerText,
      @NonNull Guideline guideline, @NonNull NestedScrollView scrollView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView recyclerView,
      @NonNull SkipCircuitFooterAtom footer, @NonNull TextView subtitleText,
      @NonNull ShredTimerAtom timer) {
    this.root = root;
    this.actionButton = actionButton;
    this.backButton = backButton;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.subtitleText = subtitleText;
  }

}
