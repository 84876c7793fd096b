/*
 * Holds the views of the workout complete page as public final fields, filled once through the
 * public constructor in parameter order. The class has no inflate or bind methods and does not
 * implement ViewBinding. Besides plain views and text views, it carries four nested binding
 * objects for the quick cardio and HIIT panels. getRoot returns the LinearLayout passed as
 * rootView.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_workout_page_workout_complete.xml; WorkoutCompletePageFragment looks
 * the views up and hands them to this constructor.
 */
public final class FragmentWorkoutPageWorkoutCompleteBinding {
  /**
   * Returned by getRoot. Nothing in this class ties it to workoutCompleteRoot, so the caller
   * decides whether both refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialButton buttonDone;
  @NonNull
  public final MaterialButton buttonStartQuickCardio;
  @NonNull
  public final MaterialButton buttonStartQuickHiit;
  /**
   * Held as a plain View, so only View methods are available without a cast. The same holds for
   * the other View-typed containers and panels here.
   */
  @NonNull
  public final View clWorkoutCompleted;
  /**
   * This and the three panel fields that follow are binding objects, not views, so each must
   * already be built before the constructor is called.
   */
  @NonNull
  public final HeaderConstraintBinding completedQuickCardioPanel;
  @NonNull
  public final FooterConstraintBinding completedQuickHiitPanel;
  @NonNull
  public final View containerCompletedQuickWorkouts;
  @NonNull
  public final View exerciseCirclesContainer;
  @NonNull
  public final View exerciseInfoContainer;
  @NonNull
  public final TextView finishStrongerText;
  @NonNull
  public final TextView muscleSplitText;
  @NonNull
  public final View onTrackContainer;
  @NonNull
  public final TextView onTrackValueText;
  @NonNull
  public final ProfileCardBinding quickCardioPanel;
  @NonNull
  public final ProfileHeaderBinding quickHiitPanel;
  @NonNull
  public final View stylePanel;
  @NonNull
  public final TextView stylePanelText;
  @NonNull
  public final View timePanel;
  @NonNull
  public final TextView timePanelText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView topIcon;
  @NonNull
  public final View totalExercisesContainer;
  @NonNull
  public final TextView totalExercisesTitle;
  @NonNull
  public final TextView totalExercisesValueText;
  @NonNull
  public final TextView trackCircleTitle;
  @NonNull
  public final LinearLayout workoutCompleteRoot;
  @NonNull
  public final View workoutStyleDescriptionContainer;

  public FragmentWorkoutPageWorkoutCompleteBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonDone, @NonNull MaterialButton buttonStartQuickCardio, @NonNull MaterialButton buttonStartQuickHiit, @NonNull View clWorkoutCompleted, @NonNull HeaderConstraintBinding completedQuickCardioPanel, @NonNull FooterConstraintBinding completedQuickHiitPanel, @NonNull View containerCompletedQuickWorkouts, @NonNull View exerciseCirclesContainer, @NonNull View exerciseInfoContainer, @NonNull TextView finishStrongerText, @NonNull TextView muscleSplitText, @NonNull View onTrackContainer, @NonNull TextView onTrackValueText, @NonNull ProfileCardBinding quickCardioPanel, @NonNull ProfileHeaderBinding quickHiitPanel, @NonNull View stylePanel, @NonNull TextView stylePanelText, @NonNull View timePanel, @NonNull TextView timePanelText, @NonNull TextView titleText, @NonNull ImageView topIcon, @NonNull View totalExercisesContainer, @NonNull TextView totalExercisesTitle, @NonNull TextView totalExercisesValueText, @NonNull TextView trackCircleTitle, @NonNull LinearLayout workoutCompleteRoot, @NonNull View workoutStyleDescriptionContainer) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonStartQuickCardio = buttonStartQuickCardio;
    this.buttonStartQuickHiit = buttonStartQuickHiit;
    this.clWorkoutCompleted = clWorkoutCompleted;
    this.completedQuickCardioPanel = completedQuickCardioPanel;
    this.completedQuickHiitPanel = completedQuickHiitPanel;
    this.containerCompletedQuickWorkouts = containerCompletedQuickWorkouts;
    this.exerciseCirclesContainer = exerciseCirclesContainer;
    this.exerciseInfoContainer = exerciseInfoContainer;
    this.finishStrongerText = finishStrongerText;
    this.muscleSplitText = muscleSplitText;
    this.onTrackContainer = onTrackContainer;
    this.onTrackValueText = onTrackValueText;
    this.quickCardioPanel = quickCardioPanel;
    this.quickHiitPanel = quickHiitPanel;
    this.stylePanel = stylePanel;
    this.stylePanelText = stylePanelText;
    this.timePanel = timePanel;
    this.timePanelText = timePanelText;
    this.titleText = titleText;
    this.topIcon = topIcon;
    this.totalExercisesContainer = totalExercisesContainer;
    this.totalExercisesTitle = totalExercisesTitle;
    this.totalExercisesValueText = totalExercisesValueText;
    this.trackCircleTitle = trackCircleTitle;
    this.workoutCompleteRoot = workoutCompleteRoot;
    this.workoutStyleDescriptionContainer = workoutStyleDescriptionContainer;
  }

  /**
   * Returns the rootView argument as given, not workoutCompleteRoot.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
