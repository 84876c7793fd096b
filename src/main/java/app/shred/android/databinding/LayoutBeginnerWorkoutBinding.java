/*
 * Binds the beginner workout layout, a LinearLayout whose only bound child is its start button,
 * which callers reach through startButton.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;

/** View binding of layout/layout_beginner_workout.xml. */
public final class LayoutBeginnerWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button startButton;

  private LayoutBeginnerWorkoutBinding(@NonNull LinearLayout rootView, @NonNull Button startButton) {
    this.rootView = rootView;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBeginnerWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBeginnerWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the returned root is always the layout itself, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_beginner_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBeginnerWorkoutBinding bind(@NonNull View rootView) {
    // A missing start_button is reported by resource name in a NullPointerException rather than
    // left as a null field.
    Button startButton = rootView.findViewById(R.id.start_button);
    if (startButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_button));
    }
    return new LayoutBeginnerWorkoutBinding((LinearLayout) rootView, startButton);
  }
}
