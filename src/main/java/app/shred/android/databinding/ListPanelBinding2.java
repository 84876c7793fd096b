/*
 * Holds the root, close button and list recycler of a list panel layout as final fields set once
 * by the constructor.
 */
package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding2 {
  public ListPanelBinding2(ConstraintLayout root, ImageButton closeButton, TextView titleText,
      ImageView titleIcon, RecyclerView listRecycler) {
    this.root = root;
    this.closeButton = closeButton;
    // The listRecycler parameter is exposed as recyclerView.
    this.recyclerView = listRecycler;
  }

public final ConstraintLayout root;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final RecyclerView recyclerView;
}
