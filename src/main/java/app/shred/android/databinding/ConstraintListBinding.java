package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The fields take the first three arguments in order.
 */
public final class ConstraintListBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView iconView;

  public ConstraintListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView listView, @NonNull ImageView iconView,
      @NonNull TextView labelView) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.iconView = iconView;
  }
}
