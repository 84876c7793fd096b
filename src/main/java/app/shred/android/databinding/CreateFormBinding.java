/*
 * Holds the views of a create form as final fields fixed at construction: a back button, a title,
 * name, description, URL and tag fields, a progress bar and a save button. The constructor copies
 * each argument into its field, and the root LinearLayout becomes rootLayout.
 */
package app.shred.android.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

@SuppressWarnings("unchecked")
public final class CreateFormBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final EditText nameField;
  @NonNull
  public final TextView titleText;
  /**
   * contentLayout is a second LinearLayout, distinct from rootLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final EditText descriptionField;
  @NonNull
  public final EditText urlField;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final EditText tagField;
  @NonNull
  public final Button saveButton;

  /**
   * Four EditText parameters share one type, so argument order alone decides which becomes
   * nameField, descriptionField, urlField or tagField; a swap compiles without error.
   */
  public CreateFormBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageButton backButton,
      @NonNull EditText nameField,
      @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout,
      @NonNull EditText descriptionField,
      @NonNull EditText urlField,
      @NonNull ProgressBar progressBar,
      @NonNull EditText tagField,
      @NonNull Button saveButton
  ) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.nameField = nameField;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.descriptionField = descriptionField;
    this.urlField = urlField;
    this.progressBar = progressBar;
    this.tagField = tagField;
    this.saveButton = saveButton;
  }

}
