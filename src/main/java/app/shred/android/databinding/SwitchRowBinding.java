/*
 * Holds a row's SwitchMaterial toggle and its caption text as final fields set once in the
 * constructor, so callers read the switch and set the caption directly.
 */
package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public final class SwitchRowBinding {
  @NonNull
  public final SwitchMaterial toggleSwitch;
  @NonNull
  public final MaterialTextView captionText;

  /**
   * toggleSwitch is a Material switch, so its state is read through isChecked().
   */
  public SwitchRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial toggleSwitch,
      @NonNull MaterialTextView captionText
  ) {
    this.toggleSwitch = toggleSwitch;
    this.captionText = captionText;
  }

}
