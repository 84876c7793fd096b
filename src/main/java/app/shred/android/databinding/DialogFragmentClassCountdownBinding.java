/*
 * Inflates layout/dialog_fragment_class_countdown.xml and binds its loading ProgressBar and
 * countdown TextView. bind checks both views in order, throwing for the first one missing, and
 * then wraps the FrameLayout root.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding of layout/dialog_fragment_class_countdown.xml. */
public final class DialogFragmentClassCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ProgressBar pbLoading;
  @NonNull
  public final TextView tvCountDown;

  private DialogFragmentClassCountdownBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form delegates with a null parent and no attaching. The three-argument form
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogFragmentClassCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClassCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_class_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClassCountdownBinding bind(@NonNull View rootView) {
    // findViewById also matches rootView itself, and each missing view throws at once with its own
    // resource name.
    ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
    }
    TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
    if (tvCountDown == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_count_down));
    }
    // Casting requires the layout root to be a FrameLayout, otherwise a ClassCastException is
    // thrown.
    return new DialogFragmentClassCountdownBinding((FrameLayout) rootView, pbLoading, tvCountDown);
  }
}
