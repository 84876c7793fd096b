/*
 * Pairs a root View with the TextView that shows its label, so callers can set the label without a
 * lookup.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ViewLabelBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final View root;

  public ViewLabelBinding(@NonNull View root, @NonNull TextView labelText) {
    this.root = root;
    this.labelText = labelText;
  }

}
