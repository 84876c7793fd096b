/*
 * Holds a LinearLayout root with a title and a subtitle TextView, so callers can set both lines of
 * text through one object.
 */
package app.shred.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding3 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public TextPairBinding3(@NonNull LinearLayout root, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.root = root;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

}
