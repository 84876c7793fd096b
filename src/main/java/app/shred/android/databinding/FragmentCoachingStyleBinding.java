/*
 * Binds the coaching-style layout, whose only required child is a RecyclerView with id items.
 * inflate builds the layout and hands its root to bind, and bind throws if that child cannot be
 * found.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/fragment_coaching_style.xml. */
public final class FragmentCoachingStyleBinding {
  /**
   * Kept as a plain View, so the layout root may be of any type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView items;

  public FragmentCoachingStyleBinding(@NonNull View rootView, @NonNull RecyclerView items) {
    this.rootView = rootView;
    this.items = items;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coaching_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingStyleBinding bind(@NonNull View rootView) {
    // Searches the whole subtree under the root. If the root itself has id items, findViewById
    // returns the root.
    RecyclerView items = rootView.findViewById(R.id.items);
    if (items == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.items));
    }
    // No cast is made, so unlike bindings typed to a layout class, this one accepts a root of any
    // view type.
    return new FragmentCoachingStyleBinding(rootView, items);
  }
}
