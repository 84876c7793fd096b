/*
 * Inflates or wraps the current-workout dialog layout and returns its two buttons as typed fields.
 * Both inflate overloads lead into bind, the only caller of the private constructor, so a returned
 * binding always holds both buttons.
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

/** View binding of layout/dialog_layout_current_workout.xml. */
public final class DialogLayoutCurrentWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button dialogPositive;
  @NonNull
  public final Button dialogNegative;

  private DialogLayoutCurrentWorkoutBinding(@NonNull LinearLayout rootView, @NonNull Button dialogPositive, @NonNull Button dialogNegative) {
    this.rootView = rootView;
    this.dialogPositive = dialogPositive;
    this.dialogNegative = dialogNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCurrentWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCurrentWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so the inflater returns the layout root rather
    // than parent, and bind needs that root. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_layout_current_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCurrentWorkoutBinding bind(@NonNull View rootView) {
    // Lookups run in field order and the first missing id throws, naming that id through
    // getResourceName. A layout lacking both buttons therefore reports only dialog_positive.
    Button dialogPositive = rootView.findViewById(R.id.dialog_positive);
    if (dialogPositive == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialog_positive));
    }
    Button dialogNegative = rootView.findViewById(R.id.dialog_negative);
    if (dialogNegative == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialog_negative));
    }
    // The cast requires the layout root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new DialogLayoutCurrentWorkoutBinding((LinearLayout) rootView, dialogPositive, dialogNegative);
  }
}
