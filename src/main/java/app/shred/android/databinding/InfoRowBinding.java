/*
 * Holds a row's root LinearLayout, its title TextView and its icon, each assigned once from the
 * constructor.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class InfoRowBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  /**
   * The second argument, titleText, becomes titleView. The second and third arguments are both
   * TextViews, so their order decides which view is stored.
   */
  public InfoRowBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView labelView, @NonNull ImageView iconView) {
    this.rootLayout = rootLayout;
    this.titleView = titleText;
    this.iconView = iconView;
  }
}
