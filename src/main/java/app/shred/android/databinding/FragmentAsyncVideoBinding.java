/*
 * Inflates or wraps the async video layout and exposes its single PlayerView. Both inflate
 * overloads end in bind, so a binding exists only once that player view has been found under a
 * ConstraintLayout root.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;

/** View binding of layout/fragment_async_video.xml. */
public final class FragmentAsyncVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final PlayerView asyncVideoView;

  private FragmentAsyncVideoBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView asyncVideoView) {
    this.rootView = rootView;
    this.asyncVideoView = asyncVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsyncVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsyncVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root. When attachToParent is
    // true, the root is added to parent afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_async_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsyncVideoBinding bind(@NonNull View rootView) {
    // If async_video_view is absent, the NullPointerException names it by its full resource name.
    PlayerView asyncVideoView = rootView.findViewById(R.id.async_video_view);
    if (asyncVideoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_video_view));
    }
    // A root element other than ConstraintLayout fails this cast with ClassCastException instead
    // of the NullPointerException used for missing views.
    return new FragmentAsyncVideoBinding((ConstraintLayout) rootView, asyncVideoView);
  }
}
