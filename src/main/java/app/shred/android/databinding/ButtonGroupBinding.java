/*
 * Holds three MaterialButton views of a ConstraintLayout-rooted button group as final fields, so
 * callers reach each button directly instead of looking it up by ID.
 */
package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public final class ButtonGroupBinding {
  @NonNull
  public final MaterialButton firstButton;
  @NonNull
  public final MaterialButton secondButton;
  @NonNull
  public final MaterialButton thirdButton;

  /**
   * All three parameters share one type, so argument order alone decides which button becomes
   * first, second or third.
   */
  public ButtonGroupBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton
  ) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

}
