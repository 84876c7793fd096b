/*
 * Binds the shred timer layout: a progress indicator and a text view under a ConstraintLayout
 * root. inflate creates the view and hands it to bind, and bind finds both children by ID. bind
 * then returns the binding or throws, naming the first missing ID. The binding holds no state
 * beyond these final view references.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for atom_shred_timer.xml.
 */
public final class AtomShredTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator timerBar;

  @NonNull
  public final TextView timerText;

  private AtomShredTimerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearProgressIndicator timerBar, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.timerBar = timerBar;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtomShredTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtomShredTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here. Attaching is a separate step, so the root
    // inflated from atom_shred_timer is the view handed to bind.
    View root = inflater.inflate(R.layout.atom_shred_timer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtomShredTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the throw after the block can name the view that was
      // not found; here timer_bar is checked first.
      id = R.id.timer_bar;
      LinearProgressIndicator timerBar = ViewBindings.findChildViewById(rootView, id);
      if (timerBar == null) {
        break missingId;
      }

      // timer_text is checked only after timer_bar is found, so if both are missing the message
      // names timer_bar.
      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      // ViewBindings.findChildViewById does not match rootView itself, so both views must sit
      // below it.
      return new AtomShredTimerBinding((ConstraintLayout) rootView, timerBar, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
