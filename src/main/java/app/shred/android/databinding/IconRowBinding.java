/*
 * Holds the icon, label text and chevron of a row layout together with its root, so callers can
 * set the row's icon and text through one object.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconRowBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout root;

  public IconRowBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull TextView labelText, @NonNull ImageView chevron) {
    this.root = root;
    this.icon = icon;
    this.labelText = labelText;
    this.chevron = chevron;
  }

}
