/*
 * Wraps a trainer tip layout: a LinearLayout root with an inner LinearLayout, an icon and three
 * text views. inflate builds the layout unattached, optionally adds it to the parent, and passes
 * it to bind. bind looks up each id in the order the fields are declared and throws at the first
 * missing one, before casting the root.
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

/** View binding of layout/trainer_tip_layout.xml. */
public final class TrainerTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Found by findViewById, which also matches the root itself, so this may be the same object as
   * rootView if the root carries the trainer_tip_layout id.
   */
  @NonNull
  public final LinearLayout trainerTipLayout;
  @NonNull
  public final ImageView trainerIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView trainerTipTitle;
  @NonNull
  public final TextView trainerTip;

  private TrainerTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout trainerTipLayout, @NonNull ImageView trainerIcon, @NonNull TextView titleText, @NonNull TextView trainerTipTitle, @NonNull TextView trainerTip) {
    this.rootView = rootView;
    this.trainerTipLayout = trainerTipLayout;
    this.trainerIcon = trainerIcon;
    this.titleText = titleText;
    this.trainerTipTitle = trainerTipTitle;
    this.trainerTip = trainerTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the result is detached and has no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerTipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.trainer_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerTipLayoutBinding bind(@NonNull View rootView) {
    LinearLayout trainerTipLayout = rootView.findViewById(R.id.trainer_tip_layout);
    if (trainerTipLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trainer_tip_layout));
    }
    ImageView trainerIcon = rootView.findViewById(R.id.trainer_icon);
    if (trainerIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trainer_icon));
    }
    // title_text is looked up only below this root, so the same id name used in another layout's
    // tree does not interfere here.
    TextView titleText = rootView.findViewById(R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    TextView trainerTipTitle = rootView.findViewById(R.id.trainer_tip_title);
    if (trainerTipTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trainer_tip_title));
    }
    TextView trainerTip = rootView.findViewById(R.id.trainer_tip);
    if (trainerTip == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.trainer_tip));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new TrainerTipLayoutBinding((LinearLayout) rootView, trainerTipLayout, trainerIcon, titleText, trainerTipTitle, trainerTip);
  }
}
