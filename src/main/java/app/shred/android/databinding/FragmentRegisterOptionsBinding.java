/*
 * Holds typed references to the views of the registration options screen, so callers can reach
 * them without repeated lookups. A caller can inflate the layout through inflate, which then calls
 * bind on the new root. A caller can also pass an existing root straight to bind. bind looks up
 * each of the six required views beneath that root and stops with a NullPointerException that
 * names the first one absent. The root and every child reference are fixed at construction and
 * never change afterwards.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding of layout/fragment_register_options.xml. */
public final class FragmentRegisterOptionsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button useEmailButton;

  @NonNull
  public final TextView termsOfUseText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final Button loginFacebookButton;

  @NonNull
  public final ProgressBar loadingLoginFacebookIndicator;

  public FragmentRegisterOptionsBinding(@NonNull View rootView, @NonNull ImageButton backButton, @NonNull Button useEmailButton, @NonNull TextView termsOfUseText, @NonNull TextView privacyPolicyText, @NonNull Button loginFacebookButton, @NonNull ProgressBar loadingLoginFacebookIndicator) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.useEmailButton = useEmailButton;
    this.termsOfUseText = termsOfUseText;
    this.privacyPolicyText = privacyPolicyText;
    this.loginFacebookButton = loginFacebookButton;
    this.loadingLoginFacebookIndicator = loadingLoginFacebookIndicator;
  }

  /**
   * Returns the view that was passed to bind, the top of the hierarchy that all six fields live
   * under.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing the parent lets the parent supply
    // layout parameters for the root without adding it yet.
    View root = inflater.inflate(R.layout.fragment_register_options, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterOptionsBinding bind(@NonNull View rootView) {
    // Lookups run in field order and each check throws before the next lookup, so with both
    // back_button and use_email_button absent the message names back_button.
    ImageButton backButton = rootView.findViewById(R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    Button useEmailButton = rootView.findViewById(R.id.use_email_button);
    if (useEmailButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.use_email_button));
    }
    TextView termsOfUseText = rootView.findViewById(R.id.terms_of_use_text);
    if (termsOfUseText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.terms_of_use_text));
    }
    TextView privacyPolicyText = rootView.findViewById(R.id.privacy_policy_text);
    if (privacyPolicyText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.privacy_policy_text));
    }
    Button loginFacebookButton = rootView.findViewById(R.id.login_facebook_button);
    if (loginFacebookButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.login_facebook_button));
    }
    ProgressBar loadingLoginFacebookIndicator = rootView.findViewById(R.id.loading_login_facebook_indicator);
    if (loadingLoginFacebookIndicator == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loading_login_facebook_indicator));
    }
    return new FragmentRegisterOptionsBinding(rootView, backButton, useEmailButton, termsOfUseText, privacyPolicyText, loginFacebookButton, loadingLoginFacebookIndicator);
  }
}
