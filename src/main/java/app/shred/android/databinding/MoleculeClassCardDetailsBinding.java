/*
 * Binds the class card details section: instructor avatar, instructor name, an attributes view of
 * type ClassCardAttributesMolecule and a description, under a ConstraintLayout root. inflate makes
 * a detached tree, attaches it when asked and passes it to bind. bind finds the four views in
 * order and throws on the first one missing. The attributes entry is exposed only as that whole
 * custom view, not as its inner views.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.shred.android.feature.classFeed.presentation.view.ClassCardAttributesMolecule;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/molecule_class_card_details.xml. */
public final class MoleculeClassCardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ShapeableImageView ivInstructorAvatar;
  @NonNull
  public final MaterialTextView tvInstructorName;
  /**
   * Held as the custom view type, so callers work with it as that type rather than reaching its
   * children through this binding.
   */
  @NonNull
  public final ClassCardAttributesMolecule moleculeClassCardAttributes;
  @NonNull
  public final MaterialTextView tvClassDescription;

  private MoleculeClassCardDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivInstructorAvatar, @NonNull MaterialTextView tvInstructorName, @NonNull ClassCardAttributesMolecule moleculeClassCardAttributes, @NonNull MaterialTextView tvClassDescription) {
    this.rootView = rootView;
    this.ivInstructorAvatar = ivInstructorAvatar;
    this.tvInstructorName = tvInstructorName;
    this.moleculeClassCardAttributes = moleculeClassCardAttributes;
    this.tvClassDescription = tvClassDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeClassCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeClassCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's own ConstraintLayout root, which
    // bind casts; the parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.molecule_class_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeClassCardDetailsBinding bind(@NonNull View rootView) {
    ShapeableImageView ivInstructorAvatar = rootView.findViewById(R.id.iv_instructor_avatar);
    if (ivInstructorAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_instructor_avatar));
    }
    MaterialTextView tvInstructorName = rootView.findViewById(R.id.tv_instructor_name);
    if (tvInstructorName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_instructor_name));
    }
    // findViewById is typed by the assignment, so if the view under this id is not a
    // ClassCardAttributesMolecule a ClassCastException is raised instead of the null check firing.
    ClassCardAttributesMolecule moleculeClassCardAttributes = rootView.findViewById(R.id.molecule_class_card_attributes);
    if (moleculeClassCardAttributes == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.molecule_class_card_attributes));
    }
    MaterialTextView tvClassDescription = rootView.findViewById(R.id.tv_class_description);
    if (tvClassDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_class_description));
    }
    // All four children were found, so the only failure left is a root that is not a
    // ConstraintLayout.
    return new MoleculeClassCardDetailsBinding((ConstraintLayout) rootView, ivInstructorAvatar, tvInstructorName, moleculeClassCardAttributes, tvClassDescription);
  }
}
