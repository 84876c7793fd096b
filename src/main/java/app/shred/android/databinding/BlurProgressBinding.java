/*
 * Holds a blur view, a progress bar and a title text view as final fields assigned once in the
 * constructor; only progressBar and textView are marked @NonNull.
 */
package app.shred.android.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import eightbitlab.com.blurview.BlurView;

public final class BlurProgressBinding {
  public BlurProgressBinding(BlurView blurView, BlurView blurProgressView, ProgressBar progressBar,
      TextView textTitle) {
    this.blurView = blurView;
    this.progressBar = progressBar;
    this.textView = textTitle;
  }

public final BlurView blurView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

}
