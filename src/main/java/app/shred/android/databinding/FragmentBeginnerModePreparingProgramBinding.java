/*
 * Inflates or wraps the beginner-mode preparing-program screen and exposes a congratulations
 * label, a progress bar and two progress texts. The root is kept untyped as View, so bind performs
 * no cast and any root element is accepted. inflate always delegates to bind, the only caller of
 * the private constructor. The class does not implement ViewBinding.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding of layout/fragment_beginner_mode_preparing_program.xml. */
public final class FragmentBeginnerModePreparingProgramBinding {
  /**
   * Stored as a plain View because bind never casts the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCongratsName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgressStatus;

  @NonNull
  public final TextView tvProgressValue;

  private FragmentBeginnerModePreparingProgramBinding(@NonNull View rootView, @NonNull TextView tvCongratsName, @NonNull ProgressBar progressBar, @NonNull TextView tvProgressStatus, @NonNull TextView tvProgressValue) {
    this.rootView = rootView;
    this.tvCongratsName = tvCongratsName;
    this.progressBar = progressBar;
    this.tvProgressStatus = tvProgressStatus;
    this.tvProgressValue = tvProgressValue;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeginnerModePreparingProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeginnerModePreparingProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root for bind. If attaching
    // is requested, it is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beginner_mode_preparing_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeginnerModePreparingProgramBinding bind(@NonNull View rootView) {
    // Lookups follow field order, and the first null stops bind with a NullPointerException
    // carrying the missing id's resource name.
    TextView tvCongratsName = rootView.findViewById(R.id.tv_congrats_name);
    if (tvCongratsName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_congrats_name));
    }
    // The workout-progress dialog uses the same progress_bar id, but findViewById searches only
    // within this rootView, so neither layout resolves the other's bar.
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    TextView tvProgressStatus = rootView.findViewById(R.id.tv_progress_status);
    if (tvProgressStatus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_progress_status));
    }
    TextView tvProgressValue = rootView.findViewById(R.id.tv_progress_value);
    if (tvProgressValue == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_progress_value));
    }
    // rootView is passed without a cast, which matches the View-typed field.
    return new FragmentBeginnerModePreparingProgramBinding(rootView, tvCongratsName, progressBar, tvProgressStatus, tvProgressValue);
  }
}
