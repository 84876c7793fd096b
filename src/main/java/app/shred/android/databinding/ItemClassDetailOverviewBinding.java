/*
 * Binds a LinearLayout-rooted overview row that holds a title and a time text. inflate builds the
 * tree, and bind looks both views up by id, throws at the first one that is absent, then passes
 * them to the private constructor. Unlike the labeled-block bindings, each lookup has its own
 * throw with its id written out.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of layout/item_class_detail_overview.xml. */
public final class ItemClassDetailOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView overviewTitle;
  @NonNull
  public final TextView overviewTime;

  private ItemClassDetailOverviewBinding(@NonNull LinearLayout rootView, @NonNull TextView overviewTitle, @NonNull TextView overviewTime) {
    this.rootView = rootView;
    this.overviewTitle = overviewTitle;
    this.overviewTime = overviewTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with attachToRoot false so that bind receives the layout root. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_class_detail_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassDetailOverviewBinding bind(@NonNull View rootView) {
    TextView overviewTitle = rootView.findViewById(R.id.overview_title);
    if (overviewTitle == null) {
      // The title is checked first, so when both views are missing only overview_title is
      // reported.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overview_title));
    }
    TextView overviewTime = rootView.findViewById(R.id.overview_time);
    if (overviewTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overview_time));
    }
    // A root of another type passes both lookups and then fails on this cast with
    // ClassCastException.
    return new ItemClassDetailOverviewBinding((LinearLayout) rootView, overviewTitle, overviewTime);
  }
}
