/*
 * Wraps a single FrameLayout in a final field that is set by the constructor and read directly by
 * callers.
 */
package app.shred.android.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class FrameBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public FrameBinding(@NonNull FrameLayout frameLayout) {
    this.frameLayout = frameLayout;
  }
}
