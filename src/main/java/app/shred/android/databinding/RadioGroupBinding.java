/*
 * Binds a RadioGroup and two RadioButtons, male and female, from
 * R.layout.fragment_gender_selection, either by inflating that layout or by using an existing root
 * view. bind checks each id in order and throws a NullPointerException that names the first
 * missing one. The binding is built only when all three views are found, and getRoot returns the
 * root given to bind.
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

/** View binding of layout/fragment_gender_selection.xml. */
public final class RadioGroupBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioButton female;

  public RadioGroupBinding(@NonNull View rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton male, @NonNull RadioButton female) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.male = male;
    this.female = female;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false but still passes parent for layout params, then adds
    // the root to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // Lookups run in the order radio_group, male, female. A layout missing both buttons reports
    // male, because that is the first lookup to fail.
    RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
    if (radioGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.radio_group));
    }
    RadioButton male = rootView.findViewById(R.id.male);
    if (male == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.male));
    }
    RadioButton female = rootView.findViewById(R.id.female);
    if (female == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.female));
    }
    return new RadioGroupBinding(rootView, radioGroup, male, female);
  }
}
