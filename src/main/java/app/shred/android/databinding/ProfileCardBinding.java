/*
 * Exposes a profile card's layout and title view, each under two field names:
 * containerQuickCardioPanel holds the same layout as rootLayout, and quickCardioText the same view
 * as textView.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressWarnings("unchecked")
public final class ProfileCardBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView textView;
  @NonNull
  public final ConstraintLayout containerQuickCardioPanel;
  @NonNull
  public final TextView quickCardioText;

  public ProfileCardBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronIcon,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView subtitleText,
      @NonNull ImageView logoIcon,
      @NonNull TextView titleText
  ) {
    // rootLayout takes the rootLayout argument, not rootView.
    this.rootLayout = rootLayout;
    this.textView = titleText;
    this.containerQuickCardioPanel = rootLayout;
    this.quickCardioText = titleText;
  }

}
