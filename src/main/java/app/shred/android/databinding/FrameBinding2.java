/*
 * Wraps a single FrameLayout as the root of a layout with no other bound views.
 */
package app.shred.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding2 {
  @NonNull
  public final FrameLayout root;

  public FrameBinding2(@NonNull FrameLayout root) {
    this.root = root;
  }

}
