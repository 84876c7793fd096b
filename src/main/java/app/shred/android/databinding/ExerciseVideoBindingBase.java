/*
 * Abstract data-binding base for the exercise video screen, holding its video view and its tip,
 * reps, timer, tooltip and action views as final fields. A subclass such as
 * ExerciseVideoScreenBinding resolves the views from the inflated layout and passes them to the
 * constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding and then stores the views. Nothing here reads or changes the views; it only
 * makes them reachable to callers.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.shred.android.ui.views.ExerciseVideoView;
import app.shred.android.ui.views.TooltipHintView;

public abstract class ExerciseVideoBindingBase extends ViewDataBinding {
  /**
   * buttonLog is typed as a TextView, not a Button, so code that uses it works through the
   * TextView API.
   */
  @NonNull
  public final TextView buttonLog;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton coachingSteps;

  /**
   * coachingTooltipView, listExerciseTooltipView and nextExerciseTooltipView are three separate
   * TooltipHintView instances, each resolved from its own layout id in ExerciseVideoScreenBinding.
   */
  @NonNull
  public final TooltipHintView coachingTooltipView;

  @NonNull
  public final ExerciseVideoView exerciseVideoView;

  @NonNull
  public final ImageButton ibtnCompleteExercise;

  @NonNull
  public final ImageView ivComplexity;

  @NonNull
  public final TooltipHintView listExerciseTooltipView;

  @NonNull
  public final LinearLayout logWeightLayout;

  @NonNull
  public final TooltipHintView nextExerciseTooltipView;

  @NonNull
  public final View overlayBackgroundView;

  @NonNull
  public final LinearLayout repsLayout;

  @NonNull
  public final TextView textRep;

  @NonNull
  public final TextView textRepsValue;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView textTipTitle;

  /**
   * timerStartText, timerDuration, timerProgressBar and timerProgressText are the timer views,
   * which ExerciseVideoScreenBinding resolves from slots 12 to 15.
   */
  @NonNull
  public final TextView timerDuration;

  @NonNull
  public final ProgressBar timerProgressBar;

  @NonNull
  public final TextView timerProgressText;

  @NonNull
  public final TextView timerStartText;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final Guideline videoBottomGuideline;

  /**
   * Every view is matched by position, so this parameter order and the cast order in
   * ExerciseVideoScreenBinding must change together. For example, that subclass's first view
   * argument, bindings[23] from button_log, lands in buttonLog, and bindings[5] from
   * circle_end_guideline is passed before bindings[4] from circle_start_guideline.
   */
  public ExerciseVideoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonLog, ImageView buttonLogPlus, Guideline circleEndGuideline,
      Guideline circleStartGuideline, ImageButton closeButton, ImageButton coachingSteps,
      TooltipHintView coachingTooltipView, ExerciseVideoView exerciseVideoView,
      ImageButton ibtnCompleteExercise, ImageView ivComplexity,
      TooltipHintView listExerciseTooltipView, LinearLayout logWeightLayout,
      TooltipHintView nextExerciseTooltipView, View overlayBackgroundView, LinearLayout repsLayout,
      TextView textRep, TextView textRepsValue, TextView textTip, TextView textTipTitle,
      TextView timerDuration, ProgressBar timerProgressBar, TextView timerProgressText,
      TextView timerStartText, LinearLayout tipLayout, Guideline videoBottomGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLog = buttonLog;
    this.closeButton = closeButton;
    this.coachingSteps = coachingSteps;
    this.coachingTooltipView = coachingTooltipView;
    this.exerciseVideoView = exerciseVideoView;
    this.ibtnCompleteExercise = ibtnCompleteExercise;
    this.ivComplexity = ivComplexity;
    this.listExerciseTooltipView = listExerciseTooltipView;
    this.logWeightLayout = logWeightLayout;
    this.nextExerciseTooltipView = nextExerciseTooltipView;
    this.overlayBackgroundView = overlayBackgroundView;
    this.repsLayout = repsLayout;
    this.textRep = textRep;
    this.textRepsValue = textRepsValue;
    this.textTip = textTip;
    this.textTipTitle = textTipTitle;
    this.timerDuration = timerDuration;
    this.timerProgressBar = timerProgressBar;
    this.timerProgressText = timerProgressText;
    this.timerStartText = timerStartText;
    this.tipLayout = tipLayout;
    this.videoBottomGuideline = videoBottomGuideline;
  }
}
