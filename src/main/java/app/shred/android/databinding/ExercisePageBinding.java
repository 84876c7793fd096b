/*
 * Wraps a view inflated from fragment_exercise_page, exposing it both as rootView and through
 * getRoot().
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.shred.android.R;
import app.shred.android.feature.workout.presentation.pages.view.ExercisePageOrganism;

import java.util.Objects;

public final class ExercisePageBinding {
  public final ExercisePageOrganism rootView;
  public ExercisePageBinding(ExercisePageOrganism rootView) {
    this.rootView = rootView;
  }

  public ExercisePageOrganism getRoot() {
    return rootView;
  }

  public static ExercisePageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, so
    // parent must be non-null in that case. The cast below throws ClassCastException unless the
    // layout root is an ExercisePageOrganism.
    View root = inflater.inflate(R.layout.fragment_exercise_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    Objects.requireNonNull(root, "rootView");
    return new ExercisePageBinding((ExercisePageOrganism) root);
  }

}
