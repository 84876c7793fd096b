/*
 * Binds the training type choice layout: a RadioGroup plus the home and gym RadioButtons. bind
 * looks them up under the root in that order and throws a NullPointerException naming the first
 * absent ID; otherwise it wraps all three in a new instance.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/** View binding of layout/fragment_training_type_selection.xml. */
public final class FragmentTrainingTypeSelectionBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton homeButtonSelection;

  @NonNull
  public final RadioButton gymButtonSelection;

  /**
   * Builds an instance without lookups or null checks; the annotations do not enforce non-null at
   * runtime.
   */
  public FragmentTrainingTypeSelectionBinding(@NonNull View rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton homeButtonSelection, @NonNull RadioButton gymButtonSelection) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.homeButtonSelection = homeButtonSelection;
    this.gymButtonSelection = gymButtonSelection;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplying layout parameters; attaching is left to the
    // next step and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_training_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingTypeSelectionBinding bind(@NonNull View rootView) {
    RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
    if (radioGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.radio_group));
    }
    // The buttons are searched from the root, not from radioGroup, so this code does not check
    // that they sit inside the group.
    RadioButton homeButtonSelection = rootView.findViewById(R.id.home_button_selection);
    if (homeButtonSelection == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.home_button_selection));
    }
    RadioButton gymButtonSelection = rootView.findViewById(R.id.gym_button_selection);
    if (gymButtonSelection == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gym_button_selection));
    }
    return new FragmentTrainingTypeSelectionBinding(rootView, radioGroup, homeButtonSelection, gymButtonSelection);
  }
}
