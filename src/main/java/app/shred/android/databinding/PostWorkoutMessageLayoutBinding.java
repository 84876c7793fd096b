/*
 * Wraps a LinearLayout root that holds a trainer image, a tip text and an icon. inflate creates
 * the layout without attaching it, optionally adds it to the parent, and passes it to bind. bind
 * checks each of the three ids in turn, throws on the first one that is absent, and otherwise
 * casts the root and builds the binding.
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
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;

/** View binding of layout/post_workout_message_layout.xml. */
public final class PostWorkoutMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView trainerImage;
  @NonNull
  public final TextView trainerTip;
  @NonNull
  public final ImageView firstIcon;

  private PostWorkoutMessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView trainerImage, @NonNull TextView trainerTip, @NonNull ImageView firstIcon) {
    this.rootView = rootView;
    this.trainerImage = trainerImage;
    this.trainerTip = trainerTip;
    this.firstIcon = firstIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached copy with no parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static PostWorkoutMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostWorkoutMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters from the
    // parent without adding the view yet. A true attachToParent therefore requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.post_workout_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so when several views are absent, the message names only
   * trainer_image, then trainer_tip, then first_icon, whichever comes first.
   */
  @NonNull
  public static PostWorkoutMessageLayoutBinding bind(@NonNull View rootView) {
    ImageView trainerImage = rootView.findViewById(R.id.trainer_image);
    if (trainerImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trainer_image));
    }
    TextView trainerTip = rootView.findViewById(R.id.trainer_tip);
    if (trainerTip == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trainer_tip));
    }
    ImageView firstIcon = rootView.findViewById(R.id.first_icon);
    if (firstIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.first_icon));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new PostWorkoutMessageLayoutBinding((LinearLayout) rootView, trainerImage, trainerTip, firstIcon);
  }
}
