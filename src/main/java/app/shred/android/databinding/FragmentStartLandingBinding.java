/*
 * Binds the landing layout, whose root must be a LinearLayout holding a login button and a sign-up
 * button. bind searches for the two buttons in order and keeps in id the last ID it tried. A
 * labelled block lets either failed lookup jump straight to one shared throw, whose message names
 * that ID.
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
import androidx.viewbinding.ViewBindings;

import app.shred.android.R;

/**
 * View binding for fragment_start_landing.xml.
 */
public final class FragmentStartLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button signUpButton;

  private FragmentStartLandingBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_button;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when both
      // buttons were found.
      return new FragmentStartLandingBinding((LinearLayout) rootView, loginButton, signUpButton);
    }
    // Reached only through a break, so id still holds the ID that was not found; for example, it
    // is sign_up_button when the login button exists but the sign-up one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
