/*
 * Holds the progress indicator and title text of a beginner progress layout as two final fields,
 * each assigned once by the constructor from a parameter marked @NonNull.
 */
package app.shred.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shred.android.ui.views.BeginnerProgressView;

public final class BeginnerProgressBinding {
  public BeginnerProgressBinding(ConstraintLayout root, LinearLayout progressWrapper,
      @NonNull BeginnerProgressView progressIndicator, @NonNull TextView textTitle,
      TextView textValue) {
    this.beginnerProgressView = progressIndicator;
    this.titleView = textTitle;
  }

public final @NonNull BeginnerProgressView beginnerProgressView;
  public final @NonNull TextView titleView;
}
