/*
 * Wraps one inflated row layout and keeps its icon and text views, so callers do not repeat view
 * lookups. inflate builds the view tree and hands its root to bind, which finds both children by
 * id and fails at once if either is absent.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.ImageView;
import android.widget.TextView;

/** View binding of layout/item_get_my_plan_settings_selected.xml. */
public final class ItemGetMyPlanSettingsSelectedBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvText;

  public ItemGetMyPlanSettingsSelectedBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvText = tvText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetMyPlanSettingsSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the row itself rather than the parent, so bind
    // always receives the row root; attaching is then done by hand. A caller passing
    // attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_get_my_plan_settings_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetMyPlanSettingsSelectedBinding bind(@NonNull View rootView) {
    // Lookups run icon first, then tv_text; the first one missing throws a NullPointerException
    // carrying its resource name.
    ImageView icon = rootView.findViewById(R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
    }
    TextView tvText = rootView.findViewById(R.id.tv_text);
    if (tvText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_text));
    }
    return new ItemGetMyPlanSettingsSelectedBinding(rootView, icon, tvText);
  }
}
