/*
 * Groups the views of a blurred timer screen into final fields so callers can reach them without
 * repeated lookups, including a nested ExerciseItemBinding for the shared content block. The
 * constructor copies its view arguments into the matching fields and does no lookup or checking of
 * its own.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import app.shred.android.common.view.ShredTimerAtom;

import eightbitlab.com.blurview.BlurView;

public final class BlurTimerBinding {
  @NonNull
  public final BlurView blurBottom;

  @NonNull
  public final BlurView blurTop;

  /**
   * A nested binding, so the content block's own views are reached through this object's fields
   * rather than directly.
   */
  @NonNull
  public final ExerciseItemBinding content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShredTimerAtom timer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView counterText;

  /**
   * Parameter order differs from field declaration order, for example blurTop comes first although
   * blurBottom is declared first, so callers must follow this list; several TextView parameters in
   * a row mean a swap still compiles.
   */
  public BlurTimerBinding(@NonNull BlurView blurTop, @NonNull BlurView blurBottom,
      @NonNull ImageView icon, @NonNull ExerciseItemBinding content, @NonNull View divider,
      @NonNull ShredTimerAtom timer, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView descriptionText,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull TextView counterText) {
    this.blurTop = blurTop;
    this.blurBottom = blurBottom;
    this.icon = icon;
    this.content = content;
    this.divider = divider;
    this.timer = timer;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.descriptionText = descriptionText;
    this.counterText = counterText;
  }

}
