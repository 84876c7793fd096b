/*
 * Holds the root, list container, save button and close text of a button card layout as final
 * fields set once by the constructor.
 */
package app.shred.android.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonCardBinding {
  public ButtonCardBinding(ConstraintLayout root, LinearLayout listContainer, Button buttonSave,
      ImageView closeButton, TextView buttonCloseText) {
    this.root = root;
    this.listContainer = listContainer;
    // The buttonSave parameter is exposed as button, and buttonCloseText is exposed as textView.
    this.button = buttonSave;
    this.textView = buttonCloseText;
  }

public final ConstraintLayout root;
  @NonNull
  public final Button button;
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView textView;

}
