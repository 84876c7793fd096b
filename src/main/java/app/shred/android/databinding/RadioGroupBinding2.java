/*
 * Keeps the root layout, the radio group and its first and second options, so callers can read or
 * change the checked option through one object. The constructor stores these four views in fields.
 */
package app.shred.android.databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioGroupBinding2 {
  @NonNull
  public final RadioButton firstOption;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RadioButton secondOption;

  @NonNull
  public final ConstraintLayout root;

  public RadioGroupBinding2(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView questionText, @NonNull RadioButton firstOption,
      @NonNull RadioButton secondOption, @NonNull RadioGroup optionGroup,
      @NonNull TextView hintText) {
    this.root = root;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.optionGroup = optionGroup;
  }

}
