/*
 * Binds the reps and weight log sheet. inflate creates the layout and calls bind, which finds
 * thirteen child views by ID and throws on the first one that is missing, naming its resource. The
 * constructor is also public, so a caller can build a binding from views it already holds without
 * any of those checks. The class does not implement ViewBinding, so an instance cannot be passed
 * where that interface is required.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.shred.android.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/bottom_sheet_log_reps.xml (the reps / weight log sheet). */
public final class BottomSheetLogRepsBinding {
  /**
   * Holds the ConstraintLayout the binding was built on; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView difficultyIcon;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final EditText editTextValue;

  @NonNull
  public final TextView measureText;

  @NonNull
  public final ImageView measureTypeArrow;

  /**
   * The SeekBar is stored as it was found; no range or listener is set here.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textMeasureType;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTooEasy;

  @NonNull
  public final TextView tvTooHard;

  public BottomSheetLogRepsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSave, @NonNull ImageButton closeButton, @NonNull ImageView difficultyIcon, @NonNull LinearLayout editTextLayout, @NonNull EditText editTextValue, @NonNull TextView measureText, @NonNull ImageView measureTypeArrow, @NonNull SeekBar seekBar, @NonNull TextView textMeasureType, @NonNull TextView tvDifficulty, @NonNull TextView tvNormal, @NonNull TextView tvTooEasy, @NonNull TextView tvTooHard) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.closeButton = closeButton;
    this.difficultyIcon = difficultyIcon;
    this.editTextLayout = editTextLayout;
    this.editTextValue = editTextValue;
    this.measureText = measureText;
    this.measureTypeArrow = measureTypeArrow;
    this.seekBar = seekBar;
    this.textMeasureType = textMeasureType;
    this.tvDifficulty = tvDifficulty;
    this.tvNormal = tvNormal;
    this.tvTooEasy = tvTooEasy;
    this.tvTooHard = tvTooHard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLogRepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the sheet's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_log_reps, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLogRepsBinding bind(@NonNull View rootView) {
    // The checks run in the order of the fields. If both button_save and tv_too_hard are missing,
    // the message names button_save because it is checked first.
    MaterialButton buttonSave = rootView.findViewById(R.id.button_save);
    if (buttonSave == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_save));
    }
    // close_button is also looked up in the exercise options sheet; an ID can be reused across
    // layouts, and findViewById here searches only this root and its descendants.
    ImageButton closeButton = rootView.findViewById(R.id.close_button);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.close_button));
    }
    ImageView difficultyIcon = rootView.findViewById(R.id.difficulty_icon);
    if (difficultyIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.difficulty_icon));
    }
    LinearLayout editTextLayout = rootView.findViewById(R.id.edit_text_layout);
    if (editTextLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edit_text_layout));
    }
    EditText editTextValue = rootView.findViewById(R.id.edit_text_value);
    if (editTextValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edit_text_value));
    }
    TextView measureText = rootView.findViewById(R.id.measure_text);
    if (measureText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.measure_text));
    }
    ImageView measureTypeArrow = rootView.findViewById(R.id.measure_type_arrow);
    if (measureTypeArrow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.measure_type_arrow));
    }
    // The R constant must match the layout's ID spelling exactly; this one is seekBar, in camel
    // case, unlike the snake case IDs around it.
    SeekBar seekBar = rootView.findViewById(R.id.seekBar);
    if (seekBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.seekBar));
    }
    TextView textMeasureType = rootView.findViewById(R.id.text_measure_type);
    if (textMeasureType == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_measure_type));
    }
    TextView tvDifficulty = rootView.findViewById(R.id.tv_difficulty);
    if (tvDifficulty == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_difficulty));
    }
    TextView tvNormal = rootView.findViewById(R.id.tv_normal);
    if (tvNormal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_normal));
    }
    TextView tvTooEasy = rootView.findViewById(R.id.tv_too_easy);
    if (tvTooEasy == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_too_easy));
    }
    TextView tvTooHard = rootView.findViewById(R.id.tv_too_hard);
    if (tvTooHard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_too_hard));
    }
    // Throws ClassCastException if bind is given a view whose class is not ConstraintLayout.
    return new BottomSheetLogRepsBinding((ConstraintLayout) rootView, buttonSave, closeButton, difficultyIcon, editTextLayout, editTextValue, measureText, measureTypeArrow, seekBar, textMeasureType, tvDifficulty, tvNormal, tvTooEasy, tvTooHard);
  }
}
