/*
 * Binds the main training screen, which is rooted in a FrameLayout. It holds a toolbar, a plan
 * switch, a workout list with a loading overlay and blur layer, custom workout and cardio entries,
 * a beginner section, and an error panel with a title and description. Callers inflate the layout,
 * with or without a parent, or bind an existing root. Either way, bind resolves fourteen views in
 * declaration order and throws a NullPointerException naming the first missing ID. The beginner
 * view is found as a plain View and then handed to LayoutBeginnerWorkoutBinding.bind, so its inner
 * views are reached through that nested object rather than through fields here.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import app.shred.android.ui.views.CustomSwitch;
import io.alterac.blurkit.BlurLayout;

/** View binding of layout/fragment_training_v2.xml. */
public final class FragmentTrainingV2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without a cast; bind enforces that type when it
   * casts the root at construction.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LinearLayout trainingBaseLayout;
  @NonNull
  public final CustomSwitch switchTrainingPlan;
  @NonNull
  public final FrameLayout frame;
  @NonNull
  public final RecyclerView workoutRecyclerView;
  @NonNull
  public final FrameLayout workoutLoadingOverlay;
  @NonNull
  public final BlurLayout blurLayout;
  @NonNull
  public final TextView customWorkoutLayout;
  @NonNull
  public final TextView cardioSessionLayout;
  @NonNull
  public final LinearLayout beginnerBaseLayout;
  /**
   * Nested binding built from the view with ID beginner_workout_view; this class keeps no separate
   * field for that view itself.
   */
  @NonNull
  public final LayoutBeginnerWorkoutBinding beginnerWorkoutView;
  @NonNull
  public final LinearLayout errorView;
  @NonNull
  public final TextView errorTitle;
  @NonNull
  public final TextView errorDescription;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument was found.
   */
  private FragmentTrainingV2Binding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout trainingBaseLayout, @NonNull CustomSwitch switchTrainingPlan, @NonNull FrameLayout frame, @NonNull RecyclerView workoutRecyclerView, @NonNull FrameLayout workoutLoadingOverlay, @NonNull BlurLayout blurLayout, @NonNull TextView customWorkoutLayout, @NonNull TextView cardioSessionLayout, @NonNull LinearLayout beginnerBaseLayout, @NonNull LayoutBeginnerWorkoutBinding beginnerWorkoutView, @NonNull LinearLayout errorView, @NonNull TextView errorTitle, @NonNull TextView errorDescription) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.trainingBaseLayout = trainingBaseLayout;
    this.switchTrainingPlan = switchTrainingPlan;
    this.frame = frame;
    this.workoutRecyclerView = workoutRecyclerView;
    this.workoutLoadingOverlay = workoutLoadingOverlay;
    this.blurLayout = blurLayout;
    this.customWorkoutLayout = customWorkoutLayout;
    this.cardioSessionLayout = cardioSessionLayout;
    this.beginnerBaseLayout = beginnerBaseLayout;
    this.beginnerWorkoutView = beginnerWorkoutView;
    this.errorView = errorView;
    this.errorTitle = errorTitle;
    this.errorDescription = errorDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a container and nothing is attached, so the
    // caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the root layout parameters from that parent, while
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_training_v2, parent, false);
    // When true, parent must be non-null; addView is the only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingV2Binding bind(@NonNull View rootView) {
    // Lookups stop at the first absent view, so with both toolbar and error_title missing, only
    // toolbar is reported.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    LinearLayout trainingBaseLayout = rootView.findViewById(R.id.training_base_layout);
    if (trainingBaseLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.training_base_layout));
    }
    CustomSwitch switchTrainingPlan = rootView.findViewById(R.id.switch_training_plan);
    if (switchTrainingPlan == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switch_training_plan));
    }
    FrameLayout frame = rootView.findViewById(R.id.frame);
    if (frame == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.frame));
    }
    RecyclerView workoutRecyclerView = rootView.findViewById(R.id.workout_recycler_view);
    if (workoutRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.workout_recycler_view));
    }
    FrameLayout workoutLoadingOverlay = rootView.findViewById(R.id.workout_loading_overlay);
    if (workoutLoadingOverlay == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.workout_loading_overlay));
    }
    BlurLayout blurLayout = rootView.findViewById(R.id.blur_layout);
    if (blurLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blur_layout));
    }
    TextView customWorkoutLayout = rootView.findViewById(R.id.custom_workout_layout);
    if (customWorkoutLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.custom_workout_layout));
    }
    TextView cardioSessionLayout = rootView.findViewById(R.id.cardio_session_layout);
    if (cardioSessionLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardio_session_layout));
    }
    LinearLayout beginnerBaseLayout = rootView.findViewById(R.id.beginner_base_layout);
    if (beginnerBaseLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_base_layout));
    }
    // Taken as a plain View because the nested binding is built from it; if it is absent, this
    // class's own message is thrown before the nested bind runs.
    View beginnerWorkoutViewView = rootView.findViewById(R.id.beginner_workout_view);
    if (beginnerWorkoutViewView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.beginner_workout_view));
    }
    // Any exception from the nested bind propagates from here, after eleven lookups have succeeded
    // and before errorView is checked.
    LayoutBeginnerWorkoutBinding beginnerWorkoutView = LayoutBeginnerWorkoutBinding.bind(beginnerWorkoutViewView);
    LinearLayout errorView = rootView.findViewById(R.id.error_view);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_view));
    }
    TextView errorTitle = rootView.findViewById(R.id.error_title);
    if (errorTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_title));
    }
    TextView errorDescription = rootView.findViewById(R.id.error_description);
    if (errorDescription == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.error_description));
    }
    // The cast throws a ClassCastException if the layout's root is another type, even when every
    // child was found.
    return new FragmentTrainingV2Binding((FrameLayout) rootView, toolbar, trainingBaseLayout, switchTrainingPlan, frame, workoutRecyclerView, workoutLoadingOverlay, blurLayout, customWorkoutLayout, cardioSessionLayout, beginnerBaseLayout, beginnerWorkoutView, errorView, errorTitle, errorDescription);
  }
}
