/*
 * Binds the exercise body layout, whose views are inflated straight into a supplied parent instead
 * of under a root of their own. inflate therefore requires a parent, inflates into it and binds
 * the parent itself, so getRoot returns that parent. bind then finds the check button, coach tip
 * button, rep count view and timer countdown view among the parent's descendants, throwing on the
 * first one missing.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.common.view.CheckButtonAtom;
import app.shred.android.common.view.CoachTipButtonAtom;
import app.shred.android.feature.workout.presentation.pages.view.ExerciseRepCountAtom;
import app.shred.android.feature.workout.presentation.pages.view.ExerciseTimerCountDownMolecule;
import app.shred.android.R;

/**
 * View binding for molecule_exercise_body.xml.
 */
public final class MoleculeExerciseBodyBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the parent the caller passed in, not a view created by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckButtonAtom checkButton;

  @NonNull
  public final CoachTipButtonAtom coachTipButton;

  @NonNull
  public final ExerciseRepCountAtom viewRepCount;

  @NonNull
  public final ExerciseTimerCountDownMolecule viewTimerCount;

  private MoleculeExerciseBodyBinding(@NonNull View rootView, @NonNull CheckButtonAtom checkButton, @NonNull CoachTipButtonAtom coachTipButton, @NonNull ExerciseRepCountAtom viewRepCount, @NonNull ExerciseTimerCountDownMolecule viewTimerCount) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.coachTipButton = coachTipButton;
    this.viewRepCount = viewRepCount;
    this.viewTimerCount = viewTimerCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeExerciseBodyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups are made from
    // parent and the value inflate returns is not needed.
    inflater.inflate(R.layout.molecule_exercise_body, parent);
    return bind(parent);
  }

  @NonNull
  public static MoleculeExerciseBodyBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress; e.g. if both buttons exist but view_rep_count does not,
    // the block is left with id at view_rep_count and the throw names it.
    missingId: {
      id = R.id.check_button;
      CheckButtonAtom checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }
      id = R.id.coach_tip_button;
      CoachTipButtonAtom coachTipButton = ViewBindings.findChildViewById(rootView, id);
      if (coachTipButton == null) {
        break missingId;
      }
      id = R.id.view_rep_count;
      ExerciseRepCountAtom viewRepCount = ViewBindings.findChildViewById(rootView, id);
      if (viewRepCount == null) {
        break missingId;
      }
      id = R.id.view_timer_count;
      ExerciseTimerCountDownMolecule viewTimerCount = ViewBindings.findChildViewById(rootView, id);
      if (viewTimerCount == null) {
        break missingId;
      }
      // The root stays the caller's parent; no layout-specific root type is required here.
      return new MoleculeExerciseBodyBinding((View) rootView, checkButton, coachTipButton, viewRepCount, viewTimerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
