/*
 * Keeps a reference to a card's content ConstraintLayout, assigned once from the constructor's
 * second argument and never reassigned.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardLayoutBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  public CardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView inputButton,
      @NonNull TextView titleView, @NonNull TextView labelView) {
    this.contentLayout = contentLayout;
  }
}
