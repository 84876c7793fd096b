/*
 * Holds a root ConstraintLayout and four RadioButtons, stored as optionOne to optionFour, each set
 * once in the constructor.
 */
package app.shred.android.databinding;

import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class RadioOptionsBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionFour;

  /**
   * The four RadioButton arguments share a type, so only their position maps them: radio_one
   * becomes optionOne, and so on through radio_four to optionFour. Reordering the arguments in a
   * call would swap the options without any compile error.
   */
  public RadioOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView labelText, @NonNull Guideline guideline,
      @NonNull Guideline verticalGuideMarginLeft, @NonNull RadioButton radio_one,
      @NonNull RadioButton radio_two, @NonNull RadioButton radio_three,
      @NonNull RadioButton radio_four, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView captionText) {
    this.rootLayout = rootView;
    this.optionOne = radio_one;
    this.optionTwo = radio_two;
    this.optionThree = radio_three;
    this.optionFour = radio_four;
  }
}
