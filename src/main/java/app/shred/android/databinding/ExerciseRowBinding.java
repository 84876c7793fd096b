/*
 * Holds the views of an exercise row as final fields set once by the constructor: two blur views,
 * an image, the row view, a divider, a progress bar, five index text views and a tooltip.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.shred.android.ui.views.ExerciseRowView;
import app.shred.android.ui.views.TooltipHintView;

import eightbitlab.com.blurview.BlurView;

public final class ExerciseRowBinding {
  /**
   * Arguments are positional, and the last one is textIndexE. It comes after tooltipView and the
   * two guidelines rather than next to textIndexD, so callers must follow this exact order.
   */
  public ExerciseRowBinding(BlurView blurTop, BlurView blurBottom, ImageView imageView,
      ExerciseRowView rowView, View divider, ProgressBar progressBar,
      AppCompatTextView textIndexA, AppCompatTextView textIndexB, AppCompatTextView textIndexC,
      @NonNull AppCompatTextView textIndexD, @NonNull TooltipHintView tooltipView,
      Guideline startGuideline, Guideline endGuideline, @NonNull AppCompatTextView textIndexE) {
    this.blurTop = blurTop;
    this.blurBottom = blurBottom;
    this.imageView = imageView;
    this.rowView = rowView;
    this.divider = divider;
    this.progressBar = progressBar;
    // textIndexA through textIndexE are stored as textA through textE.
    this.textA = textIndexA;
    this.textB = textIndexB;
    this.textC = textIndexC;
    this.textD = textIndexD;
    this.tooltipView = tooltipView;
    this.textE = textIndexE;
  }

@NonNull
  public final BlurView blurTop;
  @NonNull
  public final BlurView blurBottom;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ExerciseRowView rowView;
  @NonNull
  public final View divider;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final AppCompatTextView textA;
  @NonNull
  public final AppCompatTextView textB;
  @NonNull
  public final AppCompatTextView textC;
  @NonNull
  public final AppCompatTextView textD;
  @NonNull
  public final TooltipHintView tooltipView;
  @NonNull
  public final AppCompatTextView textE;

}
