/*
 * Binds the name and e-mail settings screen and keeps it in two-way sync with an ExerciseModel2.
 * setModel moves the property-change callback from any old model to the new one and pushes the
 * model's values into the views, and later model changes call executePendingBindings again. In the
 * other direction, one Writer per text field copies each edit into the matching model setter. The
 * text comparison in setText keeps a value coming back from the model from being reset on a field
 * that already shows it.
 */
package app.shred.android.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import app.shred.android.feature.accountSettings.handlers.ExerciseModel2;

/**
 * View binding of name_email_settings_fragment. The bound model (ExerciseModel2) fills the four
 * fields, enables the save button and shows the progress bar; typed text goes back into the model.
 */
public final class NameEmailSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  /**
   * Null until setModel is called; while it is null, neither direction of the sync does anything.
   */
  @Nullable
  private ExerciseModel2 model;

  /**
   * A single callback instance is kept so that the same object can later be removed from a model
   * that is replaced.
   */
  private final Observable.OnPropertyChangedCallback modelChanged = new Observable.OnPropertyChangedCallback() {
    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      executePendingBindings();
    }
  };

  private NameEmailSettingsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull EditText firstNameEditText, @NonNull EditText lastNameEditText, @NonNull EditText emailEditText,
      @NonNull EditText usernameEditText, @NonNull ProgressBar progressBar, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
    this.emailEditText = emailEditText;
    this.usernameEditText = usernameEditText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    // The watchers are added once for the binding's life; the indexes match the switch in
    // Writer.afterTextChanged.
    firstNameEditText.addTextChangedListener(new Writer(0));
    lastNameEditText.addTextChangedListener(new Writer(1));
    emailEditText.addTextChangedListener(new Writer(2));
    usernameEditText.addTextChangedListener(new Writer(3));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public ExerciseModel2 getModel() {
    return model;
  }

  public void setModel(@Nullable ExerciseModel2 model) {
    // Unregistering first means a model that has been swapped out no longer refreshes these views.
    if (this.model != null) this.model.removeOnPropertyChangedCallback(modelChanged);
    this.model = model;
    if (model != null) model.addOnPropertyChangedCallback(modelChanged);
    // Refreshes at once so the views show the new model without waiting for a property change;
    // with a null model the views keep whatever they last showed.
    executePendingBindings();
  }

  /** Shows the model's values; a field whose text already matches is left alone. */
  public void executePendingBindings() {
    ExerciseModel2 model = this.model;
    if (model == null) return;
    setText(firstNameEditText, model.getFirstName());
    setText(lastNameEditText, model.getLastName());
    setText(emailEditText, model.getEmail());
    setText(usernameEditText, model.getUsername());
    // The button state and progress visibility are set on every refresh without comparison; GONE
    // also removes the progress bar from layout, unlike INVISIBLE.
    saveButton.setEnabled(model.getSaveEnabled());
    progressBar.setVisibility(model.isLoading() ? View.VISIBLE : View.GONE);
  }

  private static void setText(EditText view, String text) {
    // Comparing first avoids setText with equal text, which would replace the content, move the
    // cursor and fire the Writer again; e.g. typing "Ann" writes "Ann" to the model, and if the
    // model then notifies a change the refresh finds "Ann" already shown and leaves the field
    // alone.
    if (!view.getText().toString().equals(text)) view.setText(text);
  }

  /** Writes the typed text of one field (0 first name, 1 last name, 2 e-mail, 3 username) into the model. */
  private final class Writer implements TextWatcher {
    /**
     * Index 0 to 2 chooses the first name, last name or e-mail setter; any other value falls
     * through to the username setter.
     */
    private final int field;

    Writer(int field) {
      this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
      // The model is read at each edit, so after setModel the edits go to the current model.
      ExerciseModel2 model = NameEmailSettingsFragmentBinding.this.model;
      if (model == null) return;
      String text = s.toString();
      switch (field) {
        case 0: model.setFirstName(text); break;
        case 1: model.setLastName(text); break;
        case 2: model.setEmail(text); break;
        default: model.setUsername(text); break;
      }
    }
  }

  @NonNull
  public static NameEmailSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameEmailSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_email_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameEmailSettingsFragmentBinding bind(@NonNull View rootView) {
    // The icon field is looked up under nav_back_button; id is updated before each lookup so the
    // throw after the block names the first view not found.
    int id = R.id.nav_back_button;
    missingId: {
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) break missingId;
      id = R.id.first_name_edit_text;
      EditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) break missingId;
      id = R.id.last_name_edit_text;
      EditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) break missingId;
      id = R.id.email_edit_text;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) break missingId;
      id = R.id.username_edit_text;
      EditText usernameEditText = rootView.findViewById(id);
      if (usernameEditText == null) break missingId;
      id = R.id.loading_indicator;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) break missingId;
      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) break missingId;
      // All seven views exist; building the binding also registers the four text watchers.
      return new NameEmailSettingsFragmentBinding((LinearLayout) rootView, iconImage, firstNameEditText,
          lastNameEditText, emailEditText, usernameEditText, progressBar, saveButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
