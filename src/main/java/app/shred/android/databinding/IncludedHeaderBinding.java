/*
 * Keeps a typed reference to a header layout's container ConstraintLayout, set once in the
 * constructor.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressWarnings("unchecked")
public final class IncludedHeaderBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * container is a separate argument from rootView, and container is the one stored.
   */
  public IncludedHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull TextView titleText,
      @NonNull ImageView iconView,
      @NonNull TextView subtitleText
  ) {
    this.container = container;
  }

}
