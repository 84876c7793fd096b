/*
 * Inflates or wraps the beginner-mode completed-workout screen. Its FrameLayout root holds a back
 * button, title and duration texts, an active-users label with three avatar images, a complete
 * button and a KonfettiView. inflate always reaches bind, which checks all ten child views in
 * declaration order and constructs the binding only when every one is found. The class does not
 * implement ViewBinding, so getRoot is an ordinary method.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import nl.dionsegijn.konfetti.KonfettiView;

/** View binding of layout/fragment_beginner_mode_completed_workout.xml. */
public final class FragmentBeginnerModeCompletedWorkoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView navBackButton;

  @NonNull
  public final TextView tvFitnessTestEndTitle;

  @NonNull
  public final TextView workoutTitleText;

  @NonNull
  public final TextView workoutDurationText;

  @NonNull
  public final TextView tvActiveUsers;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final KonfettiView confettiView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and that guarantees
   * none of the ten fields is null.
   */
  private FragmentBeginnerModeCompletedWorkoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView navBackButton, @NonNull TextView tvFitnessTestEndTitle, @NonNull TextView workoutTitleText, @NonNull TextView workoutDurationText, @NonNull TextView tvActiveUsers, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull Button completeButton, @NonNull KonfettiView confettiView) {
    this.rootView = rootView;
    this.navBackButton = navBackButton;
    this.tvFitnessTestEndTitle = tvFitnessTestEndTitle;
    this.workoutTitleText = workoutTitleText;
    this.workoutDurationText = workoutDurationText;
    this.tvActiveUsers = tvActiveUsers;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.completeButton = completeButton;
    this.confettiView = confettiView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeginnerModeCompletedWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeginnerModeCompletedWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns this screen's FrameLayout root instead of
    // parent, which the cast in bind relies on. The manual addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_beginner_mode_completed_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeginnerModeCompletedWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup has its own null check, so a failure names the exact id. Example: a layout
    // missing only iv_avatar2 reports that id even though iv_avatar1 was already found.
    ImageView navBackButton = rootView.findViewById(R.id.nav_back_button);
    if (navBackButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nav_back_button));
    }
    TextView tvFitnessTestEndTitle = rootView.findViewById(R.id.tv_fitness_test_end_title);
    if (tvFitnessTestEndTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_fitness_test_end_title));
    }
    TextView workoutTitleText = rootView.findViewById(R.id.workout_title_text);
    if (workoutTitleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.workout_title_text));
    }
    TextView workoutDurationText = rootView.findViewById(R.id.workout_duration_text);
    if (workoutDurationText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.workout_duration_text));
    }
    TextView tvActiveUsers = rootView.findViewById(R.id.tv_active_users);
    if (tvActiveUsers == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_active_users));
    }
    // The three avatars have separate ids, so each needs its own lookup, and the layout must
    // contain all three or bind fails.
    ImageView ivAvatar1 = rootView.findViewById(R.id.iv_avatar1);
    if (ivAvatar1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar1));
    }
    ImageView ivAvatar2 = rootView.findViewById(R.id.iv_avatar2);
    if (ivAvatar2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar2));
    }
    ImageView ivAvatar3 = rootView.findViewById(R.id.iv_avatar3);
    if (ivAvatar3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar3));
    }
    Button completeButton = rootView.findViewById(R.id.complete_button);
    if (completeButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.complete_button));
    }
    // confetti_view is checked last. If it alone is missing, the nine earlier lookups have already
    // succeeded and are discarded when the exception is thrown.
    KonfettiView confettiView = rootView.findViewById(R.id.confetti_view);
    if (confettiView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confetti_view));
    }
    // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
    // thrown rather than the NullPointerException used for missing views.
    return new FragmentBeginnerModeCompletedWorkoutBinding((FrameLayout) rootView, navBackButton, tvFitnessTestEndTitle, workoutTitleText, workoutDurationText, tvActiveUsers, ivAvatar1, ivAvatar2, ivAvatar3, completeButton, confettiView);
  }
}
