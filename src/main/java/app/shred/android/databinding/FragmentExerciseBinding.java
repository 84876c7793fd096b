/*
 * Binds the exercise layout: its log, close and complete controls, tooltip hints, the video view,
 * the reps and tip sections, the timer views and a guideline, all under a ConstraintLayout root.
 * inflate builds the layout from R.layout.fragment_exercise and passes the root to bind. bind
 * looks up all twenty-two children in a fixed order inside a labeled block. A successful pass
 * returns a complete binding from inside the block. Any failure breaks out to a single throw,
 * which names the id that failed.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import app.shred.android.R;
import app.shred.android.ui.views.ExerciseVideoView;
import app.shred.android.ui.views.TooltipHintView;

/** View binding of layout/fragment_exercise.xml. */
public final class FragmentExerciseBinding {
  /**
   * The root bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLog;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton coachingSteps;

  /**
   * One of three TooltipHintView fields. Each comes from its own id, so the three can be told
   * apart only by field name.
   */
  @NonNull
  public final TooltipHintView coachingTooltipView;

  @NonNull
  public final ExerciseVideoView exerciseVideoView;

  @NonNull
  public final ImageButton ibtnCompleteExercise;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TooltipHintView listExerciseTooltipView;

  @NonNull
  public final LinearLayout logWeightLayout;

  @NonNull
  public final TooltipHintView nextExerciseTooltipView;

  /**
   * Held only as a plain View, so any view type declared under this id satisfies bind.
   */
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

  /**
   * A ConstraintLayout Guideline positions other views and is not itself visible. It is stored so
   * callers can reach it in code.
   */
  @NonNull
  public final Guideline videoBottomGuideline;

  /**
   * Public, with twenty-three arguments whose order must match the call in bind. Several share a
   * type, for example the TextViews, so a swapped pair would compile but bind the wrong views.
   */
  public FragmentExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonLog, @NonNull ImageButton closeButton, @NonNull ImageButton coachingSteps, @NonNull TooltipHintView coachingTooltipView, @NonNull ExerciseVideoView exerciseVideoView, @NonNull ImageButton ibtnCompleteExercise, @NonNull ImageView iconImage, @NonNull TooltipHintView listExerciseTooltipView, @NonNull LinearLayout logWeightLayout, @NonNull TooltipHintView nextExerciseTooltipView, @NonNull View overlayBackgroundView, @NonNull LinearLayout repsLayout, @NonNull TextView textRep, @NonNull TextView textRepsValue, @NonNull TextView textTip, @NonNull TextView textTipTitle, @NonNull TextView timerDuration, @NonNull ProgressBar timerProgressBar, @NonNull TextView timerProgressText, @NonNull TextView timerStartText, @NonNull LinearLayout tipLayout, @NonNull Guideline videoBottomGuideline) {
    this.rootView = rootView;
    this.buttonLog = buttonLog;
    this.closeButton = closeButton;
    this.coachingSteps = coachingSteps;
    this.coachingTooltipView = coachingTooltipView;
    this.exerciseVideoView = exerciseVideoView;
    this.ibtnCompleteExercise = ibtnCompleteExercise;
    this.iconImage = iconImage;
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

  /**
   * Gives back the root as a ConstraintLayout. This class offers only the three-argument inflate,
   * so a parent and flag are always passed.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent. The
    // parent, when non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_exercise, parent, false);
    // Attaches by hand. A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step first stores the id it is about to look up, then breaks out of the block if the
   * lookup returns null. That is why the throw below always reports the failing view.
   */
  @NonNull
  public static FragmentExerciseBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still in scope at the throw.
    int id;
    // A break exits only this block. The return at its end is the single way out without an
    // exception.
    missingId: {
      id = R.id.button_log;
      TextView buttonLog = rootView.findViewById(id);
      if (buttonLog == null) {
        // For example, if button_log is present but close_button is not, the break at the next
        // check leaves id equal to close_button.
        break missingId;
      }
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.coaching_steps;
      ImageButton coachingSteps = rootView.findViewById(id);
      if (coachingSteps == null) {
        break missingId;
      }
      id = R.id.coaching_tooltip_view;
      TooltipHintView coachingTooltipView = rootView.findViewById(id);
      if (coachingTooltipView == null) {
        break missingId;
      }
      id = R.id.exercise_video_view;
      ExerciseVideoView exerciseVideoView = rootView.findViewById(id);
      if (exerciseVideoView == null) {
        break missingId;
      }
      id = R.id.ibtn_complete_exercise;
      ImageButton ibtnCompleteExercise = rootView.findViewById(id);
      if (ibtnCompleteExercise == null) {
        break missingId;
      }
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.list_exercise_tooltip_view;
      TooltipHintView listExerciseTooltipView = rootView.findViewById(id);
      if (listExerciseTooltipView == null) {
        break missingId;
      }
      id = R.id.log_weight_layout;
      LinearLayout logWeightLayout = rootView.findViewById(id);
      if (logWeightLayout == null) {
        break missingId;
      }
      id = R.id.next_exercise_tooltip_view;
      TooltipHintView nextExerciseTooltipView = rootView.findViewById(id);
      if (nextExerciseTooltipView == null) {
        break missingId;
      }
      // Assigned to plain View, so this check only tests that some view exists under the id.
      id = R.id.overlay_background_view;
      View overlayBackgroundView = rootView.findViewById(id);
      if (overlayBackgroundView == null) {
        break missingId;
      }
      id = R.id.reps_layout;
      LinearLayout repsLayout = rootView.findViewById(id);
      if (repsLayout == null) {
        break missingId;
      }
      id = R.id.text_rep;
      TextView textRep = rootView.findViewById(id);
      if (textRep == null) {
        break missingId;
      }
      id = R.id.text_reps_value;
      TextView textRepsValue = rootView.findViewById(id);
      if (textRepsValue == null) {
        break missingId;
      }
      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }
      id = R.id.text_tip_title;
      TextView textTipTitle = rootView.findViewById(id);
      if (textTipTitle == null) {
        break missingId;
      }
      id = R.id.timer_duration;
      TextView timerDuration = rootView.findViewById(id);
      if (timerDuration == null) {
        break missingId;
      }
      id = R.id.timer_progress_bar;
      ProgressBar timerProgressBar = rootView.findViewById(id);
      if (timerProgressBar == null) {
        break missingId;
      }
      id = R.id.timer_progress_text;
      TextView timerProgressText = rootView.findViewById(id);
      if (timerProgressText == null) {
        break missingId;
      }
      id = R.id.timer_start_text;
      TextView timerStartText = rootView.findViewById(id);
      if (timerStartText == null) {
        break missingId;
      }
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }
      id = R.id.video_bottom_guideline;
      // Guidelines are views in the hierarchy, so findViewById finds them like any other child.
      Guideline videoBottomGuideline = rootView.findViewById(id);
      if (videoBottomGuideline == null) {
        break missingId;
      }
      // Runs only after all twenty-two lookups succeed. A root that is not a ConstraintLayout
      // fails at this cast.
      return new FragmentExerciseBinding((ConstraintLayout) rootView, buttonLog, closeButton, coachingSteps, coachingTooltipView, exerciseVideoView, ibtnCompleteExercise, iconImage, listExerciseTooltipView, logWeightLayout, nextExerciseTooltipView, overlayBackgroundView, repsLayout, textRep, textRepsValue, textTip, textTipTitle, timerDuration, timerProgressBar, timerProgressText, timerStartText, tipLayout, videoBottomGuideline);
    }
    // getResourceName converts the stored id into its full package:type/entry name for the
    // message.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
