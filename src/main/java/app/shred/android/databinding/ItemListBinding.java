/*
 * Holds a list screen's root LinearLayout, its RecyclerView, an icon and a label, all set once in
 * the constructor. getRoot returns the LinearLayout root.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemListBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  /**
   * labelView is the fifth argument and exerciseNameText the sixth. Both are TextViews, so the
   * compiler cannot catch the two being swapped.
   */
  public ItemListBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView listView,
      @NonNull ImageView iconView, @NonNull Toolbar screenTitleView, @NonNull TextView labelView,
      @NonNull TextView exerciseNameText) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
