/*
 * Inflates or wraps the async selection card layout: a FrameLayout holding a card container, an
 * ExoPlayer PlayerView preview and a partner-name label. inflate always delegates to bind, which
 * resolves the three views in order and is the only caller of the private constructor.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of layout/fragment_async_selection_card.xml (one partner recording's card). */
public final class FragmentAsyncSelectionCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ConstraintLayout containerAsyncSelectionCard;
  @NonNull
  public final PlayerView pvPreview;
  @NonNull
  public final TextView tvPartnerName;

  private FragmentAsyncSelectionCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout containerAsyncSelectionCard, @NonNull PlayerView pvPreview, @NonNull TextView tvPartnerName) {
    this.rootView = rootView;
    this.containerAsyncSelectionCard = containerAsyncSelectionCard;
    this.pvPreview = pvPreview;
    this.tvPartnerName = tvPartnerName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsyncSelectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsyncSelectionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the card's own FrameLayout root, which
    // the cast in bind depends on. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_async_selection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsyncSelectionCardBinding bind(@NonNull View rootView) {
    // Each lookup is checked at once, so the thrown message names the first missing id; once one
    // check fails, the later views are not searched.
    ConstraintLayout containerAsyncSelectionCard = rootView.findViewById(R.id.container_async_selection_card);
    if (containerAsyncSelectionCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container_async_selection_card));
    }
    // The PlayerView is only located here; nothing in this class attaches a player to it.
    PlayerView pvPreview = rootView.findViewById(R.id.pv_preview);
    if (pvPreview == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pv_preview));
    }
    TextView tvPartnerName = rootView.findViewById(R.id.tv_partner_name);
    if (tvPartnerName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_partner_name));
    }
    // The card's root element must be a FrameLayout; otherwise this cast throws
    // ClassCastException.
    return new FragmentAsyncSelectionCardBinding((FrameLayout) rootView, containerAsyncSelectionCard, pvPreview, tvPartnerName);
  }
}
