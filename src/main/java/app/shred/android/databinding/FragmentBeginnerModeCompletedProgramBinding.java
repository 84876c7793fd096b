/*
 * Inflates or wraps the beginner-mode completed-program screen and exposes four child views as
 * typed fields. The root is kept as a plain View, so bind accepts any root type and never casts.
 * The class does not implement ViewBinding. inflate always passes through bind, which is the sole
 * caller of the private constructor.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/** View binding of layout/fragment_beginner_mode_completed_program.xml. */
public final class FragmentBeginnerModeCompletedProgramBinding {
  /**
   * The field is typed as View because the root is never cast, so getRoot gives callers no
   * layout-specific type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userProgramText;

  @NonNull
  public final Button readyButton;

  @NonNull
  public final Button startOverButton;

  private FragmentBeginnerModeCompletedProgramBinding(@NonNull View rootView, @NonNull Toolbar toolbar, @NonNull TextView userProgramText, @NonNull Button readyButton, @NonNull Button startOverButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.userProgramText = userProgramText;
    this.readyButton = readyButton;
    this.startOverButton = startOverButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeginnerModeCompletedProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeginnerModeCompletedProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the screen's own root, which bind searches.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beginner_mode_completed_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeginnerModeCompletedProgramBinding bind(@NonNull View rootView) {
    // The ids are resolved in the order toolbar, user_program_text, ready_button,
    // start_over_button. The first one absent ends bind with a NullPointerException naming it.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    TextView userProgramText = rootView.findViewById(R.id.user_program_text);
    if (userProgramText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.user_program_text));
    }
    Button readyButton = rootView.findViewById(R.id.ready_button);
    if (readyButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ready_button));
    }
    Button startOverButton = rootView.findViewById(R.id.start_over_button);
    if (startOverButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_over_button));
    }
    // There is no cast here: unlike the LinearLayout and FrameLayout bindings, this one accepts a
    // root of any View type.
    return new FragmentBeginnerModeCompletedProgramBinding(rootView, toolbar, userProgramText, readyButton, startOverButton);
  }
}
