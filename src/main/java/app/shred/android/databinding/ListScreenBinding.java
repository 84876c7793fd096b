/*
 * Holds a list screen's root ConstraintLayout as root and its RecyclerView as items, both assigned
 * once from the constructor.
 */
package app.shred.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView items;

  /**
   * listView is the third argument, after the title view, and it is the view that items refers to.
   */
  public ListScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView screenTitleView, @NonNull RecyclerView listView,
      @NonNull TextView labelView) {
    this.root = rootLayout;
    this.items = listView;
  }
}
