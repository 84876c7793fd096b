/*
 * Gives a list screen typed access to its root ConstraintLayout and its RecyclerView, both fixed
 * at construction.
 */
package app.shred.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public final class ListBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root arrives as rootView and is stored as rootLayout; recyclerView keeps its name.
   */
  public ListBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView cta
  ) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
  }

}
