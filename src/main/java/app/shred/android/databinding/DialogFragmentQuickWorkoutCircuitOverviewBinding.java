/*
 * Inflates dialog_fragment_quick_workout_circuit_overview.xml and binds its close button, title
 * and rounds texts, circular progress indicator, scroll view, exercise list, footer and next
 * button. inflate passes the new root to bind. bind looks up the eight ids in order inside a
 * labeled block, and the first missing id jumps to one throw that names it. No binding is produced
 * unless every view is present.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import app.shred.android.feature.workout.presentation.pages.view.SkipCircuitFooterAtom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding for dialog_fragment_quick_workout_circuit_overview.xml.
 */
public final class DialogFragmentQuickWorkoutCircuitOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final TextView exerciseTitleText;
  @NonNull
  public final TextView textRoundsView;
  @NonNull
  public final CircularProgressIndicator quickWorkoutOverviewProgress;
  @NonNull
  public final NestedScrollView nsvExerciseOverview;
  @NonNull
  public final RecyclerView rvExercises;
  @NonNull
  public final SkipCircuitFooterAtom swapWorkoutFooter;
  @NonNull
  public final MaterialButton buttonNext;

  /**
   * Private, so instances are created only by bind after every view has been found.
   */
  private DialogFragmentQuickWorkoutCircuitOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView exerciseTitleText, @NonNull TextView textRoundsView, @NonNull CircularProgressIndicator quickWorkoutOverviewProgress, @NonNull NestedScrollView nsvExerciseOverview, @NonNull RecyclerView rvExercises, @NonNull SkipCircuitFooterAtom swapWorkoutFooter, @NonNull MaterialButton buttonNext) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.exerciseTitleText = exerciseTitleText;
    this.textRoundsView = textRoundsView;
    this.quickWorkoutOverviewProgress = quickWorkoutOverviewProgress;
    this.nsvExerciseOverview = nsvExerciseOverview;
    this.rvExercises = rvExercises;
    this.swapWorkoutFooter = swapWorkoutFooter;
    this.buttonNext = buttonNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. When attachToParent is true, parent must be non-null
   * because the root is attached through parent.addView.
   */
  @NonNull
  public static DialogFragmentQuickWorkoutCircuitOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_quick_workout_circuit_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentQuickWorkoutCircuitOverviewBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up so the shared error path after the block can name
    // it.
    int id;
    missingId: {
      id = R.id.close_button;
      // Uses View.findViewById, which, unlike ViewBindings.findChildViewById, also matches
      // rootView itself.
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.exercise_title_text;
      TextView exerciseTitleText = rootView.findViewById(id);
      if (exerciseTitleText == null) {
        break missingId;
      }
      id = R.id.text_rounds_view;
      TextView textRoundsView = rootView.findViewById(id);
      if (textRoundsView == null) {
        break missingId;
      }
      id = R.id.quick_workout_overview_progress;
      CircularProgressIndicator quickWorkoutOverviewProgress = rootView.findViewById(id);
      if (quickWorkoutOverviewProgress == null) {
        break missingId;
      }
      // The ids nsvExerciseOverview and rvExercises are camel-case resource names, so they appear
      // that way in R.id and in any error message.
      id = R.id.nsvExerciseOverview;
      NestedScrollView nsvExerciseOverview = rootView.findViewById(id);
      if (nsvExerciseOverview == null) {
        break missingId;
      }
      id = R.id.rvExercises;
      RecyclerView rvExercises = rootView.findViewById(id);
      if (rvExercises == null) {
        break missingId;
      }
      // The field is named swapWorkoutFooter but is typed SkipCircuitFooterAtom, so its id must
      // point to a view of that class.
      id = R.id.swap_workout_footer;
      SkipCircuitFooterAtom swapWorkoutFooter = rootView.findViewById(id);
      if (swapWorkoutFooter == null) {
        break missingId;
      }
      id = R.id.button_next;
      MaterialButton buttonNext = rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeed. The cast requires a ConstraintLayout root,
      // otherwise a ClassCastException is thrown.
      return new DialogFragmentQuickWorkoutCircuitOverviewBinding((ConstraintLayout) rootView, closeButton, exerciseTitleText, textRoundsView, quickWorkoutOverviewProgress, nsvExerciseOverview, rvExercises, swapWorkoutFooter, buttonNext);
    }
    // Only reached after a break. If rv_exercises' lookup fails, for example, id still holds
    // R.id.rvExercises and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
