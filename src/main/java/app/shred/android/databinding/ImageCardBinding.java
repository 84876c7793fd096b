/*
 * Keeps a card's root ConstraintLayout, its image view and an inner ConstraintLayout, each set
 * once in the constructor.
 */
package app.shred.android.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * Arguments map by position, not by name: backImage becomes iconView and layout becomes
   * innerLayout.
   */
  public ImageCardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatTextView titleView,
      @NonNull ConstraintLayout layout) {
    this.rootLayout = rootLayout;
    this.iconView = backImage;
    this.innerLayout = layout;
  }
}
