/*
 * Holds a root view and two TextViews, filling titleView from titleText and subtitleView from
 * subtitleText. Both are TextViews, so argument order alone decides which is which.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  public TextPairBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.titleView = titleText;
    this.subtitleView = subtitleText;
  }
}
