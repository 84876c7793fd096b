/*
 * Holds the views of the circuit overview page in final fields so callers can reach them without
 * repeated lookups. It does not implement ViewBinding and has no inflate or bind factory, so
 * instances come only from the public constructor. getRoot returns the ConstraintLayout root.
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

/**
 * View binding for fragment_workout_page_circuit_overview.xml; CircuitOverviewPageFragment looks
 * the views up itself and hands them to this constructor.
 */
public final class CircuitOverviewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child view fields.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton buttonNext;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final TextView exerciseSubtitleText;
  @NonNull
  public final TextView exerciseTitleText;
  @NonNull
  public final Guideline guidelineHeader;
  @NonNull
  public final NestedScrollView nsvExerciseOverview;
  @NonNull
  public final RecyclerView rvExercises;
  @NonNull
  public final SkipCircuitFooterAtom skipCircuitFooter;
  @NonNull
  public final TextView textRoundsView;
  @NonNull
  public final ShredTimerAtom timer;

  public CircuitOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonNext,
      @NonNull ImageButton closeButton, @NonNull TextView exerciseSubtitleText,
      @NonNull TextView exerciseTitleText, @NonNull Guideline guidelineHeader,
      @NonNull NestedScrollView nsvExerciseOverview, @NonNull RecyclerView rvExercises,
      @NonNull SkipCircuitFooterAtom skipCircuitFooter, @NonNull TextView textRoundsView,
      @NonNull ShredTimerAtom timer) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.closeButton = closeButton;
    this.exerciseSubtitleText = exerciseSubtitleText;
    this.exerciseTitleText = exerciseTitleText;
    this.guidelineHeader = guidelineHeader;
    this.nsvExerciseOverview = nsvExerciseOverview;
    this.rvExercises = rvExercises;
    this.skipCircuitFooter = skipCircuitFooter;
    this.textRoundsView = textRoundsView;
    this.timer = timer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
