package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Icon shown with a RecyclerView under a ConstraintLayout root. All references are fixed at
 * construction.
 */
public final class ListHeaderBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  public ListHeaderBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull ImageView icon, @NonNull TextView titleText) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.icon = icon;
  }

}
