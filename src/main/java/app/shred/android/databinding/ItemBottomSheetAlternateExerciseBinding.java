/*
 * Binds a LinearLayout-rooted alternate-exercise row for a bottom sheet using the labeled-block
 * lookup. inflate builds the tree, bind finds nine descendants by id in declaration order, among
 * them a FrameLayout container and a MaterialButton, and the private constructor stores them. A
 * missing view breaks out of the block with id still holding the failed id, and the code after the
 * block turns that id into the exception message.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for item_bottom_sheet_alternate_exercise.xml.
 */
public final class ItemBottomSheetAlternateExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView arrowLeft;
  @NonNull
  public final ImageView exerciseImage;
  @NonNull
  public final ImageView arrowRight;
  @NonNull
  public final TextView numberText;
  @NonNull
  public final LinearLayout infoContainer;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final FrameLayout saveButtonContainer;
  @NonNull
  public final MaterialButton saveButton;

  private ItemBottomSheetAlternateExerciseBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowLeft, @NonNull ImageView exerciseImage, @NonNull ImageView arrowRight, @NonNull TextView numberText, @NonNull LinearLayout infoContainer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull FrameLayout saveButtonContainer, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.exerciseImage = exerciseImage;
    this.arrowRight = arrowRight;
    this.numberText = numberText;
    this.infoContainer = infoContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.saveButtonContainer = saveButtonContainer;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetAlternateExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_sheet_alternate_exercise, parent, false);
    // Attaching is done here rather than by the inflater so that the return value stays the layout
    // root. attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetAlternateExerciseBinding bind(@NonNull View rootView) {
    int id;
    // The label missingId and the String of the same name below do not clash, since Java keeps
    // labels in a namespace separate from variables.
    missingId: {
      id = R.id.arrow_left;
      ImageView arrowLeft = rootView.findViewById(id);
      if (arrowLeft == null) {
        break missingId;
      }
      id = R.id.exercise_image;
      ImageView exerciseImage = rootView.findViewById(id);
      if (exerciseImage == null) {
        break missingId;
      }
      id = R.id.arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }
      id = R.id.number_text;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }
      id = R.id.info_container;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.save_button_container;
      FrameLayout saveButtonContainer = rootView.findViewById(id);
      if (saveButtonContainer == null) {
        break missingId;
      }
      id = R.id.save_button;
      // findViewById is generic, so assigning its result to MaterialButton casts it. A view of
      // another type under this id fails here with ClassCastException instead of taking the break.
      MaterialButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      return new ItemBottomSheetAlternateExerciseBinding((LinearLayout) rootView, arrowLeft, exerciseImage, arrowRight, numberText, infoContainer, titleText, subtitleText, saveButtonContainer, saveButton);
    }
    // This is reached only through a break, so id names the first view not found. concat yields
    // the same text as the string + used in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
