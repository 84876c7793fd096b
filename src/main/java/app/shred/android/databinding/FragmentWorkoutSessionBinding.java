/*
 * Binds the workout session screen. inflate builds the layout, and bind finds six required views
 * under the root FrameLayout, including a ViewPager2 and an ExercisePageIndicator, then stores
 * them in final fields. Lookups stop at the first missing id, which is reported by resource name,
 * and getRoot returns the FrameLayout.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.shred.android.R;
import app.shred.android.ui.views.ExercisePageIndicator;

/**
 * View binding for fragment_workout_session.xml.
 */
public final class FragmentWorkoutSessionBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, since bind casts the root to one after all lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonExerciseList;

  @NonNull
  public final LinearLayout layoutBottomBar;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ExercisePageIndicator pageIndicator;

  @NonNull
  public final ViewPager2 vpSession;

  /**
   * Private, so a binding exists only after bind has found all six views.
   */
  private FragmentWorkoutSessionBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonBack,
      @NonNull ImageButton buttonExerciseList, @NonNull LinearLayout layoutBottomBar,
      @NonNull ProgressBar loadingIndicator, @NonNull ExercisePageIndicator pageIndicator,
      @NonNull ViewPager2 vpSession) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonExerciseList = buttonExerciseList;
    this.layoutBottomBar = layoutBottomBar;
    this.loadingIndicator = loadingIndicator;
    this.pageIndicator = pageIndicator;
    this.vpSession = vpSession;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_workout_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutSessionBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of the labelled block with id holding the id just tried, so the
    // code after the block names the first missing view. The ids are tried in order, button_back
    // first and vp_session last.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      id = R.id.button_exercise_list;
      ImageButton buttonExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (buttonExerciseList == null) {
        break missingId;
      }
      id = R.id.layout_bottom_bar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      id = R.id.page_indicator;
      // The generic lookup result is cast to the declared type, so a view with this id but of
      // another class throws ClassCastException instead of reaching the null check.
      ExercisePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }
      id = R.id.vp_session;
      ViewPager2 vpSession = ViewBindings.findChildViewById(rootView, id);
      if (vpSession == null) {
        break missingId;
      }
      return new FragmentWorkoutSessionBinding((FrameLayout) rootView, buttonBack, buttonExerciseList,
          layoutBottomBar, loadingIndicator, pageIndicator, vpSession);
    }
    // Reached only through a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
