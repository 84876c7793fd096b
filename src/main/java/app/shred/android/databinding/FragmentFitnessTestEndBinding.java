/*
 * Binds the fitness test's end screen and exposes fourteen view references: a title, three pairs
 * of exercise and reps text views, a close image, a save button, an active-users text, three
 * avatar images and a KonfettiView. inflate builds the tree detached from parent, adds it on
 * request, and passes it to bind. bind resolves the IDs one after another and throws
 * NullPointerException naming the first one it cannot find, so it never returns a partly filled
 * binding. getRoot returns the exact view given to bind.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import nl.dionsegijn.konfetti.KonfettiView;

/** View binding of layout/fragment_fitness_test_end.xml. */
public final class FragmentFitnessTestEndBinding {
  /**
   * The view that bind received; it may be any View type, since this binding never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvFitnessTestEndTitle;

  /**
   * Each of the first, second and third exercise views has a matching reps view, and bind resolves
   * each exercise view just before its reps partner.
   */
  @NonNull
  public final TextView tvFirstExercise;

  @NonNull
  public final TextView tvFirstExerciseReps;

  @NonNull
  public final TextView tvSecondExercise;

  @NonNull
  public final TextView tvSecondExerciseReps;

  @NonNull
  public final TextView tvThirdExercise;

  @NonNull
  public final TextView tvThirdExerciseReps;

  /**
   * Looked up with R.id.btn_close, the same ID constant the circuit binding uses; each binding
   * searches only within its own root, so the two never collide.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView tvActiveUsers;

  /**
   * The three avatars are separate fields, not an array, so code that handles all of them must
   * name each one.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  /**
   * The result of findViewById is cast to KonfettiView on assignment, so a view of another class
   * under this ID makes bind throw ClassCastException.
   */
  @NonNull
  public final KonfettiView confettiView;

  /**
   * Arguments must arrive in the same order that bind passes them; many share the TextView or
   * ImageView type, so swapping two of the same type would still compile.
   */
  private FragmentFitnessTestEndBinding(@NonNull View rootView, @NonNull TextView tvFitnessTestEndTitle, @NonNull TextView tvFirstExercise, @NonNull TextView tvFirstExerciseReps, @NonNull TextView tvSecondExercise, @NonNull TextView tvSecondExerciseReps, @NonNull TextView tvThirdExercise, @NonNull TextView tvThirdExerciseReps, @NonNull ImageView btnClose, @NonNull Button saveButton, @NonNull TextView tvActiveUsers, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull KonfettiView confettiView) {
    this.rootView = rootView;
    this.tvFitnessTestEndTitle = tvFitnessTestEndTitle;
    this.tvFirstExercise = tvFirstExercise;
    this.tvFirstExerciseReps = tvFirstExerciseReps;
    this.tvSecondExercise = tvSecondExercise;
    this.tvSecondExerciseReps = tvSecondExerciseReps;
    this.tvThirdExercise = tvThirdExercise;
    this.tvThirdExerciseReps = tvThirdExerciseReps;
    this.btnClose = btnClose;
    this.saveButton = saveButton;
    this.tvActiveUsers = tvActiveUsers;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.confettiView = confettiView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFitnessTestEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater only borrows parent for layout
    // parameters; the step below is the only place where root joins parent.
    View root = inflater.inflate(R.layout.fragment_fitness_test_end, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessTestEndBinding bind(@NonNull View rootView) {
    // Lookups run in the order the fields are declared; if several IDs are absent, only the first
    // one reached, starting with the title, is reported.
    TextView tvFitnessTestEndTitle = rootView.findViewById(R.id.tv_fitness_test_end_title);
    if (tvFitnessTestEndTitle == null) {
      // getResourceName turns the integer ID into its full resource name, so the message shows
      // package, type and entry instead of a number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_fitness_test_end_title));
    }
    TextView tvFirstExercise = rootView.findViewById(R.id.tv_first_exercise);
    if (tvFirstExercise == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_first_exercise));
    }
    TextView tvFirstExerciseReps = rootView.findViewById(R.id.tv_first_exercise_reps);
    if (tvFirstExerciseReps == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_first_exercise_reps));
    }
    TextView tvSecondExercise = rootView.findViewById(R.id.tv_second_exercise);
    if (tvSecondExercise == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_second_exercise));
    }
    TextView tvSecondExerciseReps = rootView.findViewById(R.id.tv_second_exercise_reps);
    if (tvSecondExerciseReps == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_second_exercise_reps));
    }
    TextView tvThirdExercise = rootView.findViewById(R.id.tv_third_exercise);
    if (tvThirdExercise == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_third_exercise));
    }
    TextView tvThirdExerciseReps = rootView.findViewById(R.id.tv_third_exercise_reps);
    if (tvThirdExerciseReps == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_third_exercise_reps));
    }
    ImageView btnClose = rootView.findViewById(R.id.btn_close);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
    }
    Button saveButton = rootView.findViewById(R.id.save_button);
    if (saveButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.save_button));
    }
    TextView tvActiveUsers = rootView.findViewById(R.id.tv_active_users);
    if (tvActiveUsers == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_active_users));
    }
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
    KonfettiView confettiView = rootView.findViewById(R.id.confetti_view);
    if (confettiView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.confetti_view));
    }
    // Reached only after all fourteen checks pass, so every argument is non-null.
    return new FragmentFitnessTestEndBinding(rootView, tvFitnessTestEndTitle, tvFirstExercise, tvFirstExerciseReps, tvSecondExercise, tvSecondExerciseReps, tvThirdExercise, tvThirdExerciseReps, btnClose, saveButton, tvActiveUsers, ivAvatar1, ivAvatar2, ivAvatar3, confettiView);
  }
}
