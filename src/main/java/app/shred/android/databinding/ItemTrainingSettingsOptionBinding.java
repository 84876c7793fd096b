/*
 * Binds one training settings row, a LinearLayout holding a title text and a value text. inflate
 * creates the tree detached and then optionally adds it to the parent, and bind checks that both
 * views exist before the binding can be built.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;

/** View binding of item_training_settings_option: one row of the training settings (its name and current value). */
public final class ItemTrainingSettingsOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionTitleText;

  @NonNull
  public final TextView optionValueText;

  private ItemTrainingSettingsOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView optionTitleText,
      @NonNull TextView optionValueText) {
    this.rootView = rootView;
    this.optionTitleText = optionTitleText;
    this.optionValueText = optionValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingSettingsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row as the returned view; when attachToParent is true the parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_training_settings_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingSettingsOptionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the shared throw below reports whichever lookup ran
    // last: the title id if the title was missing, otherwise the value id.
    int id = R.id.option_title_text;
    TextView optionTitleText = rootView.findViewById(id);
    if (optionTitleText != null) {
      id = R.id.option_value_text;
      TextView optionValueText = rootView.findViewById(id);
      if (optionValueText != null) {
        // Reached only when both views exist; the root must be a LinearLayout or the cast throws.
        return new ItemTrainingSettingsOptionBinding((LinearLayout) rootView, optionTitleText, optionValueText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
