/*
 * Binds the title text of a toolbar layout whose views are inflated directly into a
 * caller-supplied parent. inflate adds the views to that parent and binds the parent itself, so
 * getRoot returns the parent. bind fails with the title's resource name if the title is not found
 * under the root.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;

/**
 * View binding for shred_toolbar.xml.
 */
public final class ShredToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView shredToolbarTitle;

  private ShredToolbarBinding(@NonNull View rootView, @NonNull TextView shredToolbarTitle) {
    this.rootView = rootView;
    this.shredToolbarTitle = shredToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShredToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused because the inflated views are added to it and it becomes the bound
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.shred_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ShredToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so that the error path below can name this id if the lookup
      // fails.
      id = R.id.shred_toolbar_title;
      TextView shredToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (shredToolbarTitle == null) {
        break missingId;
      }

      // rootView is stored as given, without a cast, so any View type can serve as root.
      return new ShredToolbarBinding(rootView, shredToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
