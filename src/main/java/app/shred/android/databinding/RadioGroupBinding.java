package app.shred.android.databinding;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioGroupBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * firstRadio and secondRadio take radio_one and radio_two; radioGroup is the sixth argument.
   */
  public RadioGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RadioButton radio_one, @NonNull RadioButton radio_two,
      @NonNull RadioGroup radioGroup, @NonNull TextView captionText) {
    this.rootLayout = rootView;
    this.firstRadio = radio_one;
    this.secondRadio = radio_two;
    this.radioGroup = radioGroup;
  }
}
