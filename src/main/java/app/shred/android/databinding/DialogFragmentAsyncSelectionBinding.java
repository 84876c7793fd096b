/*
 * Inflates layout/dialog_fragment_async_selection.xml and binds a ViewPager2, a SwitchCompat and
 * two Buttons. inflate always goes through bind, which checks the four ids in order and throws on
 * the first one that is missing. Either all fields are set or no instance is made, and getRoot
 * hands back the ConstraintLayout for the dialog to display.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.Button;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

/** View binding of layout/dialog_fragment_async_selection.xml (the async selection dialog: partner cards, class music, cancel and start). */
public final class DialogFragmentAsyncSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ViewPager2 vpAsync;
  @NonNull
  public final SwitchCompat asyncMusicSwitch;
  @NonNull
  public final Button bCancel;
  @NonNull
  public final Button bStartClass;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private DialogFragmentAsyncSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vpAsync, @NonNull SwitchCompat asyncMusicSwitch, @NonNull Button bCancel, @NonNull Button bStartClass) {
    this.rootView = rootView;
    this.vpAsync = vpAsync;
    this.asyncMusicSwitch = asyncMusicSwitch;
    this.bCancel = bCancel;
    this.bStartClass = bStartClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAsyncSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAsyncSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned root is the layout itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_async_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAsyncSelectionBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order, and the first missing view decides which resource name the
    // NullPointerException reports. For example, if vp_async is present but async_music_switch is
    // not, the message names async_music_switch.
    ViewPager2 vpAsync = rootView.findViewById(R.id.vp_async);
    if (vpAsync == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vp_async));
    }
    SwitchCompat asyncMusicSwitch = rootView.findViewById(R.id.async_music_switch);
    if (asyncMusicSwitch == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_music_switch));
    }
    Button bCancel = rootView.findViewById(R.id.b_cancel);
    if (bCancel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_cancel));
    }
    Button bStartClass = rootView.findViewById(R.id.b_start_class);
    if (bStartClass == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.b_start_class));
    }
    // The cast assumes the layout root is a ConstraintLayout, otherwise a ClassCastException is
    // thrown.
    return new DialogFragmentAsyncSelectionBinding((ConstraintLayout) rootView, vpAsync, asyncMusicSwitch, bCancel, bStartClass);
  }
}
