/*
 * Binds the email registration layout: a back button, three text fields, the terms checkbox, the
 * register button, an error text and a progress indicator. inflate creates the hierarchy without
 * attaching it, optionally adds it to the parent, and hands it to bind. bind resolves all eight
 * views under the root and throws a NullPointerException with the resource name of the first one
 * it cannot find. The references are final, so binding a different or reinflated root needs a new
 * instance.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

/** View binding of layout/fragment_register_with_email.xml. */
public final class FragmentRegisterWithEmailBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ProgressBar progress;

  /**
   * Public and performs no lookups or checks; the nullability annotations are only hints, so
   * callers building an instance by hand must supply every view themselves.
   */
  public FragmentRegisterWithEmailBinding(@NonNull View rootView, @NonNull ImageButton backButton, @NonNull EditText name, @NonNull EditText email, @NonNull EditText password, @NonNull CheckBox termsCheckbox, @NonNull Button registerButton, @NonNull TextView errorMessage, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.name = name;
    this.email = email;
    this.password = password;
    this.termsCheckbox = termsCheckbox;
    this.registerButton = registerButton;
    this.errorMessage = errorMessage;
    this.progress = progress;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterWithEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the root detached but still lets the inflater read layout
    // parameters from the parent.
    View root = inflater.inflate(R.layout.fragment_register_with_email, parent, false);
    // addView runs only here, so a null parent is accepted unless attachToParent is true, in which
    // case this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterWithEmailBinding bind(@NonNull View rootView) {
    // Each check throws before the next lookup, so only the first missing view in this order is
    // reported; a layout lacking both email and password yields a message naming email.
    ImageButton backButton = rootView.findViewById(R.id.back_button);
    if (backButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.back_button));
    }
    EditText name = rootView.findViewById(R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.name));
    }
    EditText email = rootView.findViewById(R.id.email);
    if (email == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.email));
    }
    EditText password = rootView.findViewById(R.id.password);
    if (password == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.password));
    }
    CheckBox termsCheckbox = rootView.findViewById(R.id.terms_checkbox);
    if (termsCheckbox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.terms_checkbox));
    }
    Button registerButton = rootView.findViewById(R.id.register_button);
    if (registerButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.register_button));
    }
    TextView errorMessage = rootView.findViewById(R.id.error_message);
    if (errorMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_message));
    }
    ProgressBar progress = rootView.findViewById(R.id.progress);
    if (progress == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
    }
    return new FragmentRegisterWithEmailBinding(rootView, backButton, name, email, password, termsCheckbox, registerButton, errorMessage, progress);
  }
}
