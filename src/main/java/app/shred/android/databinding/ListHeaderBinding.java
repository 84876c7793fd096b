/*
 * Inflates or wraps a layout holding a list, a close icon and a toolbar title, and exposes those
 * views as typed fields. Both inflate() overloads end in bind(), which looks up each required view
 * by id and builds the binding only when all three are found, otherwise throwing with the missing
 * id's name.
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

/** View binding of layout/followings_fragment. */
public final class ListHeaderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView followingsList;
  @NonNull public final ImageView icon;
  @NonNull public final TextView toolbarTitle;

  public ListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView followingsList,
      @NonNull ImageView icon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.followingsList = followingsList;
    this.icon = icon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand afterwards, so the value
    // handed to bind() is the inflated layout's root rather than the parent.
    View root = inflater.inflate(R.layout.followings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the search stops it names the first absent view
    // in the order list, close icon, title.
    int id = R.id.followings_list;
    RecyclerView followingsList = rootView.findViewById(id);
    if (followingsList != null) {
      id = R.id.ic_close;
      ImageView icon = rootView.findViewById(id);
      if (icon != null) {
        id = R.id.toolbar_title;
        TextView toolbarTitle = rootView.findViewById(id);
        if (toolbarTitle != null) {
          // The root is cast to ConstraintLayout, so binding a root of another type throws
          // ClassCastException.
          return new ListHeaderBinding((ConstraintLayout) rootView, followingsList, icon, toolbarTitle);
        }
      }
    }
    // For example, if the list is found but the close icon is not, id still holds R.id.ic_close
    // and the message carries that resource name.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
