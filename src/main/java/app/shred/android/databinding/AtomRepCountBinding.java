/*
 * Binds the rep count layout by inflating it directly into a caller-supplied parent and then
 * looking up its two TextViews under that parent. Because the parent becomes the binding's root,
 * getRoot returns the caller's ViewGroup and not a separate inflated view.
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
 * View binding for atom_rep_count.xml.
 */
public final class AtomRepCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvRepCount;

  @NonNull
  public final TextView tvRepType;

  private AtomRepCountBinding(@NonNull View rootView, @NonNull TextView tvRepCount, @NonNull TextView tvRepType) {
    this.rootView = rootView;
    this.tvRepCount = tvRepCount;
    this.tvRepType = tvRepType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AtomRepCountBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required, so a null one fails right away with a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so the
    // binding is built on parent itself.
    inflater.inflate(R.layout.atom_rep_count, parent);
    return bind(parent);
  }

  @NonNull
  public static AtomRepCountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below it; a
    // successful run returns from inside the block.
    missingId: {
      id = R.id.tv_rep_count;
      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, so an ID carried by rootView itself does not match.
      TextView tvRepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepCount == null) {
        break missingId;
      }
      id = R.id.tv_rep_type;
      TextView tvRepType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepType == null) {
        break missingId;
      }
      return new AtomRepCountBinding((View) rootView, tvRepCount, tvRepType);
    }
    // id still holds the ID whose lookup failed, because it is assigned just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
