/*
 * Wraps a single RelativeLayout in a final field that is set once by the constructor and read
 * directly by callers.
 */
package app.shred.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RelativeLayoutBinding {
  @NonNull
  public final RelativeLayout layout;

  public RelativeLayoutBinding(@NonNull RelativeLayout layout) {
    this.layout = layout;
  }
}
