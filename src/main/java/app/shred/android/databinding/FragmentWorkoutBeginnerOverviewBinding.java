/*
 * Binds the views of the beginner workout overview layout. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up seven required views by id and stores
 * them, with the root, in final fields. Lookups run in a fixed order and stop at the first id that
 * is not found, and that id is reported by resource name in a NullPointerException. Once built,
 * the binding only holds references, and getRoot returns the root FrameLayout.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;
import eightbitlab.com.blurview.BlurView;

/**
 * View binding for fragment_workout_beginner_overview.xml.
 */
public final class FragmentWorkoutBeginnerOverviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to FrameLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final LinearLayout circuitsContainer;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button startWorkoutButton;

  @NonNull
  public final FrameLayout tenMinutesBackground;

  @NonNull
  public final FrameLayout twentyMinutesBackground;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentWorkoutBeginnerOverviewBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull LinearLayout circuitsContainer, @NonNull ImageButton closeButton,
      @NonNull ProgressBar loadingIndicator, @NonNull Button startWorkoutButton,
      @NonNull FrameLayout tenMinutesBackground, @NonNull FrameLayout twentyMinutesBackground) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.circuitsContainer = circuitsContainer;
    this.closeButton = closeButton;
    this.loadingIndicator = loadingIndicator;
    this.startWorkoutButton = startWorkoutButton;
    this.tenMinutesBackground = tenMinutesBackground;
    this.twentyMinutesBackground = twentyMinutesBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutBeginnerOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutBeginnerOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the root, while a non-null parent still
    // supplies layout params for it. When attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_workout_beginner_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutBeginnerOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched for,
    // so the exception below names the first missing view in this order. For example, a missing
    // close_button is reported even if later views are also absent.
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) break missingId;
      id = R.id.circuits_container;
      LinearLayout circuitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (circuitsContainer == null) break missingId;
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) break missingId;
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) break missingId;
      id = R.id.start_workout_button;
      Button startWorkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (startWorkoutButton == null) break missingId;
      id = R.id.ten_minutes_background;
      FrameLayout tenMinutesBackground = ViewBindings.findChildViewById(rootView, id);
      if (tenMinutesBackground == null) break missingId;
      id = R.id.twenty_minutes_background;
      FrameLayout twentyMinutesBackground = ViewBindings.findChildViewById(rootView, id);
      if (twentyMinutesBackground == null) break missingId;
      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentWorkoutBeginnerOverviewBinding((FrameLayout) rootView, blurView, circuitsContainer,
          closeButton, loadingIndicator, startWorkoutButton, tenMinutesBackground, twentyMinutesBackground);
    }
    // Reached only through a break. getResourceName turns the id into its full resource name,
    // ending in id/ and the view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
