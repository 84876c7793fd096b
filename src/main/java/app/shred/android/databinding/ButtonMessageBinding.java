/*
 * Keeps direct references to a message layout's root, action button and message text, so callers
 * can set the text and the click handling without looking views up again.
 */
package app.shred.android.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonMessageBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout root;

  public ButtonMessageBinding(@NonNull ConstraintLayout root, @NonNull Button actionButton,
      @NonNull ImageView image, @NonNull TextView messageText) {
    this.root = root;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

}
