/*
 * Wraps the root of the included details layout so that a parent binding can hold it as a
 * ViewBinding. inflate creates the tree, and bind only checks the root's type, since no child is
 * looked up by id.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.shred.android.R;

/**
 * View binding for included_details.xml, the description section included in PlanDetailsBinding; no view of it is read by id.
 */
public final class IncludedDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private IncludedDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedDetailsBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout, including null because instanceof is false for null,
    // is rejected with a NullPointerException whose message is just "rootView", rather than a
    // ClassCastException from the cast below.
    if (!(rootView instanceof ConstraintLayout)) {
      throw new NullPointerException("rootView");
    }
    return new IncludedDetailsBinding((ConstraintLayout) rootView);
  }
}
