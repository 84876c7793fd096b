/*
 * Binds a circuit divider, made of a circle view and a move-to-next text, inside a LinearLayout
 * root. inflate builds the layout unattached and binds it. bind uses
 * ViewBindings.findChildViewById inside a labelled block, so a failed lookup jumps to one shared
 * throw that carries the name of the id that failed.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;

/**
 * View binding for view_circuit_divider.xml.
 */
public final class ViewCircuitDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View circleView;

  @NonNull
  public final AppCompatTextView moveToNextText;

  private ViewCircuitDividerBinding(@NonNull LinearLayout rootView, @NonNull View circleView, @NonNull AppCompatTextView moveToNextText) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.moveToNextText = moveToNextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCircuitDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, returning a detached root that the caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCircuitDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_circuit_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCircuitDividerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    // circle_view is checked first.
    int id;
    missingId: {
      id = R.id.circle_view;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }
      id = R.id.move_to_next_text;
      AppCompatTextView moveToNextText = ViewBindings.findChildViewById(rootView, id);
      if (moveToNextText == null) {
        break missingId;
      }
      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCircuitDividerBinding((LinearLayout) rootView, circleView, moveToNextText);
    }
    // The String local reuses the label's name. Labels and variables live in separate namespaces
    // in Java, so this compiles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
