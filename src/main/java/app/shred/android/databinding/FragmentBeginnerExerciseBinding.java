/*
 * Inflates or wraps the beginner-mode exercise screen and exposes seven of its child views as
 * typed fields. The class does not implement ViewBinding, so the binding cannot be passed where
 * that interface is expected. inflate runs into bind, which looks each view up in declaration
 * order and throws on the first missing one. Only after all seven are found is the private
 * constructor called, so no field is ever null.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.shred.android.ui.views.ExerciseVideoView;

/** View binding of layout/fragment_beginner_exercise.xml. */
public final class FragmentBeginnerExerciseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar beginnerModeExerciseToolbar;

  @NonNull
  public final ExerciseVideoView exerciseVideoView;

  @NonNull
  public final TextView exerciseTitleText;

  @NonNull
  public final Button startButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView skipText;

  private FragmentBeginnerExerciseBinding(@NonNull LinearLayout rootView, @NonNull Toolbar beginnerModeExerciseToolbar, @NonNull ExerciseVideoView exerciseVideoView, @NonNull TextView exerciseTitleText, @NonNull Button startButton, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView skipText) {
    this.rootView = rootView;
    this.beginnerModeExerciseToolbar = beginnerModeExerciseToolbar;
    this.exerciseVideoView = exerciseVideoView;
    this.exerciseTitleText = exerciseTitleText;
    this.startButton = startButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.skipText = skipText;
  }

  /**
   * Without the ViewBinding interface this getRoot overrides nothing. It returns the same
   * LinearLayout that bind cast.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeginnerExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeginnerExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root for bind. Attaching,
    // when requested, goes through parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beginner_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeginnerExerciseBinding bind(@NonNull View rootView) {
    // Lookup order decides which id the error names. Example: with both start_button and skip_text
    // missing, the message names start_button, because checking stops at the first failure.
    Toolbar beginnerModeExerciseToolbar = rootView.findViewById(R.id.beginner_mode_exercise_toolbar);
    if (beginnerModeExerciseToolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_mode_exercise_toolbar));
    }
    ExerciseVideoView exerciseVideoView = rootView.findViewById(R.id.exercise_video_view);
    if (exerciseVideoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exercise_video_view));
    }
    TextView exerciseTitleText = rootView.findViewById(R.id.exercise_title_text);
    if (exerciseTitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exercise_title_text));
    }
    Button startButton = rootView.findViewById(R.id.start_button);
    if (startButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_button));
    }
    // progress_bar is an id in several layouts, but findViewById searches only this root's tree,
    // so a bar in another inflated layout is never picked up.
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    TextView progressText = rootView.findViewById(R.id.progress_text);
    if (progressText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_text));
    }
    TextView skipText = rootView.findViewById(R.id.skip_text);
    if (skipText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.skip_text));
    }
    // The layout's root element must be a LinearLayout; otherwise a ClassCastException escapes
    // after all seven lookups have succeeded.
    return new FragmentBeginnerExerciseBinding((LinearLayout) rootView, beginnerModeExerciseToolbar, exerciseVideoView, exerciseTitleText, startButton, progressBar, progressText, skipText);
  }
}
