/*
 * Holds a list screen's root, close button and RecyclerView, so callers can attach an adapter and
 * a close handler without further lookups. The constructor copies those views into final fields.
 */
package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding2 {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout root;

  public RecyclerListBinding2(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

}
