/*
 * Inflates or wraps the workout-progress dialog layout and exposes its title, message and progress
 * bar as typed fields. Every path ends in bind. bind checks the three views in the order title,
 * progress bar, message before it calls the private constructor, so a returned binding never holds
 * a null view.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;

/** View binding of layout/dialog_layout_workout_progress.xml. */
public final class DialogLayoutWorkoutProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView dialogTitle;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView dialogMessage;

  private DialogLayoutWorkoutProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle, @NonNull ProgressBar progressBar, @NonNull TextView dialogMessage) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.progressBar = progressBar;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutWorkoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of parent; attaching
    // happens afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_workout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutWorkoutProgressBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself and searches all its descendants, so the first
    // view in the tree with this id is taken.
    TextView dialogTitle = rootView.findViewById(R.id.dialog_title);
    if (dialogTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialog_title));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    TextView dialogMessage = rootView.findViewById(R.id.dialog_message);
    if (dialogMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dialog_message));
    }
    // The layout's root element must be a LinearLayout, or this cast throws ClassCastException
    // after all three lookups have succeeded.
    return new DialogLayoutWorkoutProgressBinding((LinearLayout) rootView, dialogTitle, progressBar, dialogMessage);
  }
}
