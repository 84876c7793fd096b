/*
 * Binds a list screen's root ConstraintLayout, its RecyclerView, an icon and a toolbar title,
 * either by inflating R.layout.fragment_followers or by finding the views in an existing root.
 * bind looks up each view by id in turn and stops at the first one that is missing. getRoot
 * returns the root and so satisfies ViewBinding.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;

/** View binding of layout/fragment_followers. */
public final class ConstraintListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView followersList;
  @NonNull public final ImageView iconView;
  @NonNull public final TextView toolbarTitle;

  public ConstraintListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView followersList,
      @NonNull ImageView iconView, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.followersList = followersList;
    this.iconView = iconView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, but still uses parent to build layout params.
    // The root is then added with addView only when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_followers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, if a view is missing, the exception names the id
    // that failed. For example, a missing ic_close reports that id's resource name.
    int id = R.id.followers_list;
    RecyclerView followersList = rootView.findViewById(id);
    if (followersList != null) {
      id = R.id.ic_close;
      ImageView iconView = rootView.findViewById(id);
      if (iconView != null) {
        id = R.id.toolbar_title;
        TextView toolbarTitle = rootView.findViewById(id);
        if (toolbarTitle != null) {
          // The cast requires the root view to be a ConstraintLayout; any other type throws
          // ClassCastException.
          return new ConstraintListBinding((ConstraintLayout) rootView, followersList, iconView, toolbarTitle);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
