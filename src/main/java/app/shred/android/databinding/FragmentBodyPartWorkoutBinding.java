/*
 * Inflates or wraps the body-part workout screen and exposes seven child views under a
 * LinearLayout root, among them a CustomSwitch and a RecyclerView of body parts. bind resolves
 * each id in order and hands the building of the failure exception to missing, so every absent
 * view is reported the same way. The constructor is public, so an instance can also be built from
 * views the caller found itself, bypassing the checks in bind. The class does not implement
 * ViewBinding.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.shred.android.R;
import app.shred.android.ui.views.CustomSwitch;

/** View binding of layout/body_part_workout_fragment.xml. */
public final class FragmentBodyPartWorkoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RecyclerView bodypartsRecyclerView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final Button saveBodypartsButton;

  @NonNull
  public final CustomSwitch switchWorkout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  public FragmentBodyPartWorkoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull RecyclerView bodypartsRecyclerView, @NonNull ProgressBar loadingIndicator,
      @NonNull Button saveBodypartsButton, @NonNull CustomSwitch switchWorkout, @NonNull AppCompatTextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bodypartsRecyclerView = bodypartsRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.saveBodypartsButton = saveBodypartsButton;
    this.switchWorkout = switchWorkout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBodyPartWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBodyPartWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, and bind needs
    // that root. The addView below runs only when attachToParent is true and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.body_part_workout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBodyPartWorkoutBinding bind(@NonNull View rootView) {
    // missing only builds the exception; the throw stays here so the compiler sees that bind
    // cannot continue past a failed lookup.
    ImageButton backButton = rootView.findViewById(R.id.back_button);
    if (backButton == null) {
      throw missing(rootView, R.id.back_button);
    }
    RecyclerView bodypartsRecyclerView = rootView.findViewById(R.id.bodyparts_recycler_view);
    if (bodypartsRecyclerView == null) {
      throw missing(rootView, R.id.bodyparts_recycler_view);
    }
    ProgressBar loadingIndicator = rootView.findViewById(R.id.loading_indicator);
    if (loadingIndicator == null) {
      throw missing(rootView, R.id.loading_indicator);
    }
    Button saveBodypartsButton = rootView.findViewById(R.id.save_bodyparts_button);
    if (saveBodypartsButton == null) {
      throw missing(rootView, R.id.save_bodyparts_button);
    }
    CustomSwitch switchWorkout = rootView.findViewById(R.id.switch_workout);
    if (switchWorkout == null) {
      throw missing(rootView, R.id.switch_workout);
    }
    AppCompatTextView titleText = rootView.findViewById(R.id.title_text);
    if (titleText == null) {
      throw missing(rootView, R.id.title_text);
    }
    // toolbar is checked last, so a layout missing both back_button and toolbar reports
    // back_button.
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw missing(rootView, R.id.toolbar);
    }
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException after every
    // lookup has passed.
    return new FragmentBodyPartWorkoutBinding((LinearLayout) rootView, backButton, bodypartsRecyclerView,
        loadingIndicator, saveBodypartsButton, switchWorkout, titleText, toolbar);
  }

  /**
   * Builds the exception for a missing id without throwing it. getResourceName turns the int id
   * into its package:type/entry name, for example one ending in id/title_text.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
