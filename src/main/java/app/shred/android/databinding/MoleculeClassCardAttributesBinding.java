/*
 * Binds the class card attribute row: three Material text views for rating, duration and equipment
 * under a LinearLayout root. inflate builds the tree detached, attaches it on request and hands
 * the root to bind. bind looks the three views up with findViewById and throws on the first absent
 * one. Callers then set the texts through the public fields.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/molecule_class_card_attributes.xml. */
public final class MoleculeClassCardAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final MaterialTextView tvRating;
  @NonNull
  public final MaterialTextView tvDuration;
  @NonNull
  public final MaterialTextView tvEquiment;

  private MoleculeClassCardAttributesBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvRating, @NonNull MaterialTextView tvDuration, @NonNull MaterialTextView tvEquiment) {
    this.rootView = rootView;
    this.tvRating = tvRating;
    this.tvDuration = tvDuration;
    this.tvEquiment = tvEquiment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeClassCardAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeClassCardAttributesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means the returned view is this layout's root; the parent
    // still supplies layout params, and addView attaches the view only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.molecule_class_card_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeClassCardAttributesBinding bind(@NonNull View rootView) {
    // findViewById also checks the root itself, unlike findChildViewById; lookups run rating,
    // duration, equipment, and each missing view throws with its own resource name.
    MaterialTextView tvRating = rootView.findViewById(R.id.tv_rating);
    if (tvRating == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_rating));
    }
    MaterialTextView tvDuration = rootView.findViewById(R.id.tv_duration);
    if (tvDuration == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_duration));
    }
    MaterialTextView tvEquiment = rootView.findViewById(R.id.tv_equiment);
    if (tvEquiment == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_equiment));
    }
    // Every child was found, so the only failure left is a root that is not a LinearLayout, which
    // the cast rejects.
    return new MoleculeClassCardAttributesBinding((LinearLayout) rootView, tvRating, tvDuration, tvEquiment);
  }
}
