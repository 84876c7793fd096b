/*
 * Binds the class card option buttons: bookmark, info and start-class Material buttons under a
 * ConstraintLayout root. inflate creates a detached view, adds it to the parent when asked and
 * hands it to bind. bind resolves each button by id and throws a NullPointerException with the
 * resource name on the first one missing. Callers reach the buttons through the public fields.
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
import com.google.android.material.button.MaterialButton;

/** View binding of layout/molecule_class_card_option_buttons.xml. */
public final class MoleculeClassCardOptionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton bBookmark;
  @NonNull
  public final MaterialButton bInfo;
  @NonNull
  public final MaterialButton bStartClass;

  private MoleculeClassCardOptionButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bBookmark, @NonNull MaterialButton bInfo, @NonNull MaterialButton bStartClass) {
    this.rootView = rootView;
    this.bBookmark = bBookmark;
    this.bInfo = bInfo;
    this.bStartClass = bStartClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoleculeClassCardOptionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoleculeClassCardOptionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root itself; with true it would
    // return the parent, and the cast in bind would not hold.
    View root = inflater.inflate(R.layout.molecule_class_card_option_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoleculeClassCardOptionButtonsBinding bind(@NonNull View rootView) {
    // Order is bookmark, info, start class; with b_bookmark and b_info present but b_start_class
    // absent, the exception names b_start_class.
    MaterialButton bBookmark = rootView.findViewById(R.id.b_bookmark);
    if (bBookmark == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_bookmark));
    }
    MaterialButton bInfo = rootView.findViewById(R.id.b_info);
    if (bInfo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_info));
    }
    MaterialButton bStartClass = rootView.findViewById(R.id.b_start_class);
    if (bStartClass == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_start_class));
    }
    return new MoleculeClassCardOptionButtonsBinding((ConstraintLayout) rootView, bBookmark, bInfo, bStartClass);
  }
}
