/*
 * Holds a root layout, two icons and a title text view of an image-and-text layout as final fields
 * set once by the constructor.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding2 {
  public ImageTextBinding2(ConstraintLayout root, ImageView iconImageView,
      ImageView iconImageView2, TextView titleTextView2, ConstraintLayout container,
      TextView titleTextView) {
    this.root = root;
    // iconImageView becomes leftIconView, iconImageView2 becomes rightIconView, and titleTextView2
    // becomes rightTextView.
    this.leftIconView = iconImageView;
    this.rightIconView = iconImageView2;
    this.rightTextView = titleTextView2;
  }

@NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ImageView leftIconView;

  @NonNull
  public final ImageView rightIconView;

  @NonNull
  public final TextView rightTextView;

}
