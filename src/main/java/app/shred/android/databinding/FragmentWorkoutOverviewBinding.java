/*
 * Binds the workout overview layout. inflate builds the view tree from its resource, and bind
 * looks up the circuits layout, the close button and the title by id, then wraps them with the
 * root ConstraintLayout.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.shred.android.R;

/** View binding of layout/fragment_workout_overview.xml. */
public final class FragmentWorkoutOverviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout circuitsLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Public constructor that stores the given views unchecked; bind is the path that guarantees
   * they were found.
   */
  public FragmentWorkoutOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout circuitsLayout,
      @NonNull ImageButton closeButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.circuitsLayout = circuitsLayout;
    this.closeButton = closeButton;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is inflated detached
    // and then added with addView.
    View root = inflater.inflate(R.layout.fragment_workout_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutOverviewBinding bind(@NonNull View rootView) {
    // The nested checks leave id at the first lookup that returned null, so the exception below
    // names that view. If all three are found, the method returns before reaching the throw.
    int id = R.id.circuits_layout;
    LinearLayout circuitsLayout = rootView.findViewById(id);
    if (circuitsLayout != null) {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton != null) {
        id = R.id.title;
        AppCompatTextView title = rootView.findViewById(id);
        if (title != null) {
          // The cast throws ClassCastException if the root is not a ConstraintLayout.
          return new FragmentWorkoutOverviewBinding((ConstraintLayout) rootView, circuitsLayout, closeButton, title);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
