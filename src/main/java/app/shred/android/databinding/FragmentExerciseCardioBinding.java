/*
 * Binds the cardio exercise layout under a LinearLayout root: control buttons, two video views,
 * direction text with four included direction items, and timer and progress views. inflate builds
 * the layout from R.layout.fragment_exercise_cardio and calls bind. bind finds each child by id in
 * a fixed order inside a labeled block, and every included item is wrapped in its own
 * ItemCardioExerciseDirectionBinding. The first lookup that returns null breaks to one throw,
 * which names that id. Otherwise the private constructor stores every view and nested binding in
 * final fields.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;
import app.shred.android.databinding.ItemCardioExerciseDirectionBinding;
import app.shred.android.ui.views.ExerciseVideoView;

/** View binding of layout/fragment_exercise_cardio.xml. */
public final class FragmentExerciseCardioBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton coachingSteps;

  /**
   * exerciseVideoView and videoView share a type but come from different ids, exercise_video_view
   * and video_view, so they are two separate views.
   */
  @NonNull
  public final ExerciseVideoView exerciseVideoView;

  @NonNull
  public final ExerciseVideoView videoView;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * The four direction fields hold bindings of included layouts, not views. Each is built from the
   * view found under its own id.
   */
  @NonNull
  public final ItemCardioExerciseDirectionBinding firstDirectionItem;

  @NonNull
  public final ItemCardioExerciseDirectionBinding secondDirectionItem;

  @NonNull
  public final ItemCardioExerciseDirectionBinding thirdDirectionItem;

  @NonNull
  public final ItemCardioExerciseDirectionBinding fourthDirectionItem;

  @NonNull
  public final LinearLayout repsLayout;

  @NonNull
  public final TextView tvTimerStart;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final Chronometer timerView;

  @NonNull
  public final ProgressBar pbExercise;

  @NonNull
  public final ImageView ivPlayPauseExercise;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton ibtnCompleteExercise;

  /**
   * Private, so an instance can come only from bind. Argument order must match the call in bind,
   * since many neighbouring arguments share a type.
   */
  private FragmentExerciseCardioBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull ImageButton coachingSteps, @NonNull ExerciseVideoView exerciseVideoView, @NonNull ExerciseVideoView videoView, @NonNull TextView tvDirection, @NonNull LinearLayout tipLayout, @NonNull ItemCardioExerciseDirectionBinding firstDirectionItem, @NonNull ItemCardioExerciseDirectionBinding secondDirectionItem, @NonNull ItemCardioExerciseDirectionBinding thirdDirectionItem, @NonNull ItemCardioExerciseDirectionBinding fourthDirectionItem, @NonNull LinearLayout repsLayout, @NonNull TextView tvTimerStart, @NonNull TextView tvTimer, @NonNull Chronometer timerView, @NonNull ProgressBar pbExercise, @NonNull ImageView ivPlayPauseExercise, @NonNull ImageButton playPauseButton, @NonNull ImageButton ibtnCompleteExercise) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coachingSteps = coachingSteps;
    this.exerciseVideoView = exerciseVideoView;
    this.videoView = videoView;
    this.tvDirection = tvDirection;
    this.tipLayout = tipLayout;
    this.firstDirectionItem = firstDirectionItem;
    this.secondDirectionItem = secondDirectionItem;
    this.thirdDirectionItem = thirdDirectionItem;
    this.fourthDirectionItem = fourthDirectionItem;
    this.repsLayout = repsLayout;
    this.tvTimerStart = tvTimerStart;
    this.tvTimer = tvTimer;
    this.timerView = timerView;
    this.pbExercise = pbExercise;
    this.ivPlayPauseExercise = ivPlayPauseExercise;
    this.playPauseButton = playPauseButton;
    this.ibtnCompleteExercise = ibtnCompleteExercise;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentExerciseCardioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseCardioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. A non-null parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_exercise_cardio, parent, false);
    // Attaching is manual, and a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so the throw after the block reports whichever view was
   * not found. The nested bindings are created step by step as each included view is found.
   */
  @NonNull
  public static FragmentExerciseCardioBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can still read the last id that was tried.
    int id;
    missingId: {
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
      id = R.id.exercise_video_view;
      ExerciseVideoView exerciseVideoView = rootView.findViewById(id);
      if (exerciseVideoView == null) {
        break missingId;
      }
      id = R.id.video_view;
      ExerciseVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }
      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }
      id = R.id.first_direction_item;
      // The included item is found only as a plain View, because its own children are resolved by
      // the nested binding in the next step.
      View firstDirectionItemView = rootView.findViewById(id);
      if (firstDirectionItemView == null) {
        break missingId;
      }
      // The null check above covers only the included view itself. Anything
      // ItemCardioExerciseDirectionBinding.bind checks inside it is outside this block's
      // reporting.
      ItemCardioExerciseDirectionBinding firstDirectionItem = ItemCardioExerciseDirectionBinding.bind(firstDirectionItemView);
      id = R.id.second_direction_item;
      // If the second item is absent, the first nested binding has already been built, and it is
      // simply dropped when the throw runs.
      View secondDirectionItemView = rootView.findViewById(id);
      if (secondDirectionItemView == null) {
        break missingId;
      }
      ItemCardioExerciseDirectionBinding secondDirectionItem = ItemCardioExerciseDirectionBinding.bind(secondDirectionItemView);
      id = R.id.third_direction_item;
      View thirdDirectionItemView = rootView.findViewById(id);
      if (thirdDirectionItemView == null) {
        break missingId;
      }
      ItemCardioExerciseDirectionBinding thirdDirectionItem = ItemCardioExerciseDirectionBinding.bind(thirdDirectionItemView);
      id = R.id.fourth_direction_item;
      View fourthDirectionItemView = rootView.findViewById(id);
      if (fourthDirectionItemView == null) {
        break missingId;
      }
      ItemCardioExerciseDirectionBinding fourthDirectionItem = ItemCardioExerciseDirectionBinding.bind(fourthDirectionItemView);
      id = R.id.reps_layout;
      LinearLayout repsLayout = rootView.findViewById(id);
      if (repsLayout == null) {
        break missingId;
      }
      id = R.id.tv_timer_start;
      TextView tvTimerStart = rootView.findViewById(id);
      if (tvTimerStart == null) {
        break missingId;
      }
      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }
      id = R.id.timer_view;
      // Chronometer is the platform's counting timer text view. This binding stores it but does
      // not start or set its base.
      Chronometer timerView = rootView.findViewById(id);
      if (timerView == null) {
        break missingId;
      }
      id = R.id.pb_exercise;
      ProgressBar pbExercise = rootView.findViewById(id);
      if (pbExercise == null) {
        break missingId;
      }
      id = R.id.iv_play_pause_exercise;
      ImageView ivPlayPauseExercise = rootView.findViewById(id);
      if (ivPlayPauseExercise == null) {
        break missingId;
      }
      id = R.id.play_pause_button;
      ImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }
      id = R.id.ibtn_complete_exercise;
      ImageButton ibtnCompleteExercise = rootView.findViewById(id);
      if (ibtnCompleteExercise == null) {
        break missingId;
      }
      // Reached only when all nineteen fields have values. The cast needs the layout root to be a
      // LinearLayout.
      return new FragmentExerciseCardioBinding((LinearLayout) rootView, closeButton, coachingSteps, exerciseVideoView, videoView, tvDirection, tipLayout, firstDirectionItem, secondDirectionItem, thirdDirectionItem, fourthDirectionItem, repsLayout, tvTimerStart, tvTimer, timerView, pbExercise, ivPlayPauseExercise, playPauseButton, ibtnCompleteExercise);
    }
    // For example, if every view up to tv_timer is found but timer_view is not, id still holds
    // timer_view, and the message ends in id/timer_view.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
