/*
 * Holds direct references to a button bar's container frame and its primary and secondary buttons,
 * so callers reach these views without looking them up by id.
 */
package app.shred.android.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ButtonBarBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  public ButtonBarBinding(@NonNull FrameLayout frameLayout, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView pickerLabelView, @NonNull TextView errorFeedbackTextView,
      @NonNull ImageView topImageView) {
    this.frameLayout = frameLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
