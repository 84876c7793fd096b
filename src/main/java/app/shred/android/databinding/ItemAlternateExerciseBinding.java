/*
 * Binds a LinearLayout-rooted alternate-exercise item. inflate builds the tree and passes the root
 * to bind, which finds nine descendants by id in a fixed order inside a labeled block and hands
 * them, with the root, to the private constructor. The local id always holds the id being sought,
 * so a break out of the block leaves it naming the first view not found, and the single throw
 * after the block reports that name.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

/** View binding of layout/item_alternate_exercise.xml. */
public final class ItemAlternateExerciseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alternateExerciseImageView;

  @NonNull
  public final ImageView iconArrowLeft;

  @NonNull
  public final ImageView iconArrowRight;

  @NonNull
  public final LinearLayout alternateInfoContainer;

  @NonNull
  public final TextView alternateExerciseNumberText;

  @NonNull
  public final TextView alternateExerciseTitleText;

  @NonNull
  public final TextView alternateExerciseSubtitleText;

  @NonNull
  public final LinearLayout alternateSaveButtonContainer;

  @NonNull
  public final TextView alternateSaveButton;

  private ItemAlternateExerciseBinding(@NonNull LinearLayout rootView, @NonNull ImageView alternateExerciseImageView, @NonNull ImageView iconArrowLeft, @NonNull ImageView iconArrowRight, @NonNull LinearLayout alternateInfoContainer, @NonNull TextView alternateExerciseNumberText, @NonNull TextView alternateExerciseTitleText, @NonNull TextView alternateExerciseSubtitleText, @NonNull LinearLayout alternateSaveButtonContainer, @NonNull TextView alternateSaveButton) {
    this.rootView = rootView;
    this.alternateExerciseImageView = alternateExerciseImageView;
    this.iconArrowLeft = iconArrowLeft;
    this.iconArrowRight = iconArrowRight;
    this.alternateInfoContainer = alternateInfoContainer;
    this.alternateExerciseNumberText = alternateExerciseNumberText;
    this.alternateExerciseTitleText = alternateExerciseTitleText;
    this.alternateExerciseSubtitleText = alternateExerciseSubtitleText;
    this.alternateSaveButtonContainer = alternateSaveButtonContainer;
    this.alternateSaveButton = alternateSaveButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlternateExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no parent to build the root's layout params from.
    // The tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlternateExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that the view returned is the layout's own root, which
    // bind needs, even when a parent is given. Attaching happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_alternate_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlternateExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Every branch that finds null breaks out of this label, so the return at its end is reached
    // only when all nine lookups succeed.
    missingId: {
      // id is set before each lookup, not after, so it names the view being sought when a break
      // happens. For example, if the left arrow is absent, id is still icon_arrow_left and the
      // message names that resource.
      id = R.id.alternate_exercise_image_view;
      ImageView alternateExerciseImageView = rootView.findViewById(id);
      if (alternateExerciseImageView == null) {
        break missingId;
      }
      id = R.id.icon_arrow_left;
      ImageView iconArrowLeft = rootView.findViewById(id);
      if (iconArrowLeft == null) {
        break missingId;
      }
      id = R.id.icon_arrow_right;
      ImageView iconArrowRight = rootView.findViewById(id);
      if (iconArrowRight == null) {
        break missingId;
      }
      id = R.id.alternate_info_container;
      LinearLayout alternateInfoContainer = rootView.findViewById(id);
      if (alternateInfoContainer == null) {
        break missingId;
      }
      id = R.id.alternate_exercise_number_text;
      TextView alternateExerciseNumberText = rootView.findViewById(id);
      if (alternateExerciseNumberText == null) {
        break missingId;
      }
      id = R.id.alternate_exercise_title_text;
      TextView alternateExerciseTitleText = rootView.findViewById(id);
      if (alternateExerciseTitleText == null) {
        break missingId;
      }
      id = R.id.alternate_exercise_subtitle_text;
      TextView alternateExerciseSubtitleText = rootView.findViewById(id);
      if (alternateExerciseSubtitleText == null) {
        break missingId;
      }
      id = R.id.alternate_save_button_container;
      LinearLayout alternateSaveButtonContainer = rootView.findViewById(id);
      if (alternateSaveButtonContainer == null) {
        break missingId;
      }
      id = R.id.alternate_save_button;
      TextView alternateSaveButton = rootView.findViewById(id);
      if (alternateSaveButton == null) {
        break missingId;
      }
      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException even after all children were found.
      return new ItemAlternateExerciseBinding((LinearLayout) rootView, alternateExerciseImageView, iconArrowLeft, iconArrowRight, alternateInfoContainer, alternateExerciseNumberText, alternateExerciseTitleText, alternateExerciseSubtitleText, alternateSaveButtonContainer, alternateSaveButton);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
