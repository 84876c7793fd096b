/*
 * Wraps the coach tip layout, whose root must be a LinearLayout, and binds no child views. Callers
 * inflate it through one of the two inflate overloads or pass an existing view to bind.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;

/**
 * View binding for atom_coach_tip.xml.
 */
public final class AtomCoachTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AtomCoachTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtomCoachTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtomCoachTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens on the next lines, so bind
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.atom_coach_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtomCoachTipBinding bind(@NonNull View rootView) {
    // This check is needed because there are no child lookups to dereference rootView. Casting
    // null succeeds in Java, so without it a null would become a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A view that is not a LinearLayout fails here with ClassCastException.
    return new AtomCoachTipBinding((LinearLayout) rootView);
  }
}
