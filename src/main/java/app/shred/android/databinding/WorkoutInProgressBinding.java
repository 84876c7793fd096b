/*
 * Binds the in-progress workout layout to seven typed views plus its LinearLayout root. inflate
 * creates the tree and hands it to bind. bind looks up each view by ID inside one labeled block
 * and either returns the filled binding or throws once, naming the first ID it couldn't find.
 * Callers then reach the buttons, exercise container, both indicators, bottom bar and slide
 * indicator through the public final fields.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;
import app.shred.android.ui.views.ExercisePageIndicator;

/** View binding of layout/fragment_workout_in_progress.xml. */
public final class WorkoutInProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonExerciseList;

  @NonNull
  public final FrameLayout currentExerciseContainer;

  @NonNull
  public final ExercisePageIndicator exercisePageIndicator;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final View slideIndicatorView;

  @NonNull
  public final ExercisePageIndicator workoutProgressView;

  private WorkoutInProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull ImageButton buttonExerciseList, @NonNull FrameLayout currentExerciseContainer,
      @NonNull ExercisePageIndicator exercisePageIndicator, @NonNull LinearLayout layoutBottomBar,
      @NonNull View slideIndicatorView, @NonNull ExercisePageIndicator workoutProgressView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonExerciseList = buttonExerciseList;
    this.currentExerciseContainer = currentExerciseContainer;
    this.exercisePageIndicator = exercisePageIndicator;
    this.layoutBottomBar = layoutBottomBar;
    this.slideIndicatorView = slideIndicatorView;
    this.workoutProgressView = workoutProgressView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually, so parent is only consulted for
    // layout params. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_workout_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutInProgressBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at the moment. When the block below is left early, id still
    // names the view that was not found, so the single throw after the block covers all seven
    // lookups.
    int id;
    // Every null check breaks out of this block. The return inside it runs only when all seven
    // views are found.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }
      id = R.id.button_exercise_list;
      ImageButton buttonExerciseList = rootView.findViewById(id);
      if (buttonExerciseList == null) {
        break missingId;
      }
      id = R.id.current_exercise_container;
      FrameLayout currentExerciseContainer = rootView.findViewById(id);
      if (currentExerciseContainer == null) {
        break missingId;
      }
      id = R.id.exercise_page_indicator;
      ExercisePageIndicator exercisePageIndicator = rootView.findViewById(id);
      if (exercisePageIndicator == null) {
        break missingId;
      }
      id = R.id.layout_bottom_bar;
      LinearLayout layoutBottomBar = rootView.findViewById(id);
      if (layoutBottomBar == null) {
        break missingId;
      }
      id = R.id.slide_indicator_view;
      // Looked up as a plain View, so a widget of any type with this ID satisfies the check.
      View slideIndicatorView = rootView.findViewById(id);
      if (slideIndicatorView == null) {
        break missingId;
      }
      id = R.id.workout_progress_view;
      ExercisePageIndicator workoutProgressView = rootView.findViewById(id);
      if (workoutProgressView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a root of any other type throws ClassCastException here.
      return new WorkoutInProgressBinding((LinearLayout) rootView, buttonBack, buttonExerciseList,
          currentExerciseContainer, exercisePageIndicator, layoutBottomBar, slideIndicatorView,
          workoutProgressView);
    }
    // Reached only through a break. For example, if button_back and button_exercise_list are found
    // but current_exercise_container is not, id equals R.id.current_exercise_container and that
    // resource name is reported.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
