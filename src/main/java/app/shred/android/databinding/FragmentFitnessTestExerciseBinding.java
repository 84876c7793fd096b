/*
 * Binds the fitness test's exercise screen: an ExerciseVideoView, a title, two timer text views, a
 * start button, a ProgressBar and a progress text. Callers get an instance either through inflate
 * or by calling bind on an existing tree. inflate inflates without attaching, adds the root to
 * parent only when asked, and then calls bind. bind checks seven IDs in field order and throws
 * NullPointerException with the resource name of the first absent view, so a returned binding
 * never holds null.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.shred.android.ui.views.ExerciseVideoView;

/** View binding of layout/fragment_fitness_test_exercise.xml. */
public final class FragmentFitnessTestExerciseBinding {
  /**
   * Kept private; getRoot is the only accessor, and it returns the exact view passed to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * The lookup result is cast to ExerciseVideoView on assignment, so a different view class under
   * this ID fails with ClassCastException.
   */
  @NonNull
  public final ExerciseVideoView exerciseVideoView;

  @NonNull
  public final TextView tvExerciseTitle;

  @NonNull
  public final TextView timerDuration;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView timerCountdown;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * Only bind calls this constructor, and it passes the seven children in declaration order after
   * checking each one.
   */
  private FragmentFitnessTestExerciseBinding(@NonNull View rootView, @NonNull ExerciseVideoView exerciseVideoView, @NonNull TextView tvExerciseTitle, @NonNull TextView timerDuration, @NonNull Button startButton, @NonNull TextView timerCountdown, @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.exerciseVideoView = exerciseVideoView;
    this.tvExerciseTitle = tvExerciseTitle;
    this.timerDuration = timerDuration;
    this.startButton = startButton;
    this.timerCountdown = timerCountdown;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessTestExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater returns the layout's own root rather than
    // parent, so bind receives the right tree.
    View root = inflater.inflate(R.layout.fragment_fitness_test_exercise, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessTestExerciseBinding bind(@NonNull View rootView) {
    // Each lookup searches rootView and everything below it.
    ExerciseVideoView exerciseVideoView = rootView.findViewById(R.id.exercise_video_view);
    if (exerciseVideoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exercise_video_view));
    }
    TextView tvExerciseTitle = rootView.findViewById(R.id.tv_exercise_title);
    if (tvExerciseTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_exercise_title));
    }
    TextView timerDuration = rootView.findViewById(R.id.timer_duration);
    if (timerDuration == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timer_duration));
    }
    Button startButton = rootView.findViewById(R.id.start_button);
    if (startButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.start_button));
    }
    TextView timerCountdown = rootView.findViewById(R.id.timer_countdown);
    if (timerCountdown == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timer_countdown));
    }
    // Only the presence of the ProgressBar is checked here, not its range or its progress.
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    TextView progressText = rootView.findViewById(R.id.progress_text);
    if (progressText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_text));
    }
    // All seven references have been checked by this point.
    return new FragmentFitnessTestExerciseBinding(rootView, exerciseVideoView, tvExerciseTitle, timerDuration, startButton, timerCountdown, progressBar, progressText);
  }
}
