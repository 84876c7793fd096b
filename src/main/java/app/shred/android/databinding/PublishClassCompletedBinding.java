/*
 * Holds a completed-class publish screen's root, title, publish, cancel and confirm buttons, and
 * the project's PublishToggleMolecule as final fields set once in the constructor.
 */
package app.shred.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shred.android.feature.classCompleted.presentation.view.PublishToggleMolecule;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unchecked")
public final class PublishClassCompletedBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final MaterialButton publishButton;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final MaterialButton cancelButton;
  @NonNull
  public final MaterialButton confirmButton;
  /**
   * A project view, PublishToggleMolecule, rather than a platform widget.
   */
  @NonNull
  public final PublishToggleMolecule publishToggle;

  /**
   * publishButton, cancelButton and confirmButton share the MaterialButton type, so swapping any
   * two of these arguments compiles and puts the wrong button in each field.
   */
  public PublishClassCompletedBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton publishButton,
      @NonNull TextView titleText,
      @NonNull TextView captionText,
      @NonNull TextView cancelText,
      @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout publishRow,
      @NonNull MaterialCardView publishCard,
      @NonNull MaterialButton confirmButton,
      @NonNull LinearLayout leftSideLayout,
      @NonNull PublishToggleMolecule publishToggle,
      @NonNull TextView subtitleText
  ) {
    this.rootLayout = rootView;
    this.publishButton = publishButton;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.publishToggle = publishToggle;
  }
}
