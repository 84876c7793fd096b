/*
 * Keeps a panel's root ConstraintLayout and its RecyclerView, storing rootView as rootLayout and
 * listView under the same name. Both fields are final and set once.
 */
package app.shred.android.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView listView,
      @NonNull TextView titleText) {
    this.rootLayout = rootView;
    this.listView = listView;
  }
}
