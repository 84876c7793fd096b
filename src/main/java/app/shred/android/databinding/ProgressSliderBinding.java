/*
 * Holds the views of a slider panel as final fields fixed at construction: action and close
 * buttons, two images, an input field, a SeekBar and three text views. Callers read and write
 * these views directly.
 */
package app.shred.android.databinding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public final class ProgressSliderBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final EditText inputField;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleText;
  /**
   * The android.widget SeekBar; this class sets no range or listener on it.
   */
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final TextView detailText;

  /**
   * Several TextView and ImageView parameters share types, and subtitleText and titleText are not
   * adjacent in the list, so argument order alone decides which field each view fills.
   */
  public ProgressSliderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton,
      @NonNull ImageButton closeButton,
      @NonNull ImageView imageView,
      @NonNull LinearLayout layout,
      @NonNull EditText inputField,
      @NonNull TextView subtitleText,
      @NonNull ImageView iconView,
      @NonNull SeekBar seekBar,
      @NonNull TextView titleText,
      @NonNull TextView detailText,
      @NonNull TextView bottomGuideline,
      @NonNull TextView cardView,
      @NonNull TextView container
  ) {
    this.rootLayout = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.inputField = inputField;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.titleText = titleText;
    this.seekBar = seekBar;
    this.detailText = detailText;
  }

}
