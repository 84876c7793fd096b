package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public final class RecyclerPanelBinding {
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * titleView, emptyView and lottieView are accepted but not stored; only the root, back button
   * and list are reachable.
   */
  public RecyclerPanelBinding(
      @NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView titleView,
      @NonNull TextView emptyView,
      @NonNull ImageButton backButton,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView lottieView
  ) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

}
