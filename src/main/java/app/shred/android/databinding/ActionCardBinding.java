/*
 * Holds typed references to the text view and button of the get-started layout, each found once by
 * id. inflate() builds the view tree and hands it to bind(), which looks up both children and
 * fails fast with the resource name of a missing one; getRoot() returns the inflated root so a
 * screen can show it.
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

/** View binding of layout/fragment_get_started.xml. */
public final class ActionCardBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final Button getStartedButton;

  public ActionCardBinding(@NonNull View rootView, @NonNull TextView centerText, @NonNull Button getStartedButton) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.getStartedButton = getStartedButton;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets parent supply layout params, and
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionCardBinding bind(@NonNull View rootView) {
    TextView centerText = rootView.findViewById(R.id.center_text);
    // center_text is checked before the button, so when both are missing the message names
    // center_text.
    if (centerText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.center_text));
    }
    Button getStartedButton = rootView.findViewById(R.id.get_started_button);
    if (getStartedButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.get_started_button));
    }
    return new ActionCardBinding(rootView, centerText, getStartedButton);
  }
}
