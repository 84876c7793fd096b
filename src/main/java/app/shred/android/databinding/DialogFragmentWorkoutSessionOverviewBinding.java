/*
 * Inflates or wraps the session-overview dialog layout and exposes its close button and circuit
 * list as typed fields. Both inflate overloads end in bind. bind is where the child views are
 * looked up and is the only caller of the private constructor, so any binding this class returns
 * has already found both views.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;

/**
 * View binding for dialog_fragment_workout_session_overview.xml.
 */
public final class DialogFragmentWorkoutSessionOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView rvCircuits;

  private DialogFragmentWorkoutSessionOverviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RecyclerView rvCircuits) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rvCircuits = rvCircuits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWorkoutSessionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWorkoutSessionOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than the
    // parent. The parent still supplies layout parameters, and attaching is done by hand below so
    // that bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_fragment_workout_session_overview, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWorkoutSessionOverviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the id of the
    // view that was not found.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.rv_circuits;
      RecyclerView rvCircuits = ViewBindings.findChildViewById(rootView, id);
      if (rvCircuits == null) {
        break missingId;
      }
      return new DialogFragmentWorkoutSessionOverviewBinding((LinearLayout) rootView, closeButton, rvCircuits);
    }
    // Example: if close_button is found but rv_circuits is not, id still holds R.id.rv_circuits,
    // and the message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
