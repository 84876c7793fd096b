/*
 * Collects fifteen views of the workout start screen under a LinearLayout root, so screen code can
 * reach them without repeated lookups. bind resolves every id before checking any result. It then
 * walks an if-else chain in field order to pick the first missing id for the exception, and builds
 * the binding only when all fifteen are present. inflate creates the layout unattached, optionally
 * adds it to the parent, and then binds it. The class does not implement ViewBinding, and its
 * constructor is public.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;
import app.shred.android.ui.views.CustomSwitch;
import app.shred.android.ui.views.SelectableGroupLayout;

/** View binding of layout/fragment_start_workout.xml (the workout start screen). */
public final class StartWorkoutBinding {
  /**
   * Exposed through getRoot. Built through bind, it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final CustomSwitch switchWorkout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView workoutNameText;
  @NonNull
  public final ProgressBar loadingIndicator;
  @NonNull
  public final TextView errorView;
  @NonNull
  public final LinearLayout configurationView;
  @NonNull
  public final LinearLayout circuitsContainer;
  @NonNull
  public final SelectableGroupLayout styleGroup;
  @NonNull
  public final SelectableGroupLayout intensityGroup;
  @NonNull
  public final Button startWorkoutButton;
  @NonNull
  public final Button unlockButton;
  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final LinearLayout circuitsLayout;

  /**
   * Public, so an instance can be built without the checks in bind; the fields are then only as
   * non-null as the arguments passed in.
   */
  public StartWorkoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull CustomSwitch switchWorkout, @NonNull TextView titleText, @NonNull TextView workoutNameText, @NonNull ProgressBar loadingIndicator, @NonNull TextView errorView, @NonNull LinearLayout configurationView, @NonNull LinearLayout circuitsContainer, @NonNull SelectableGroupLayout styleGroup, @NonNull SelectableGroupLayout intensityGroup, @NonNull Button startWorkoutButton, @NonNull Button unlockButton, @NonNull ScrollView contentContainer, @NonNull TextView previewText, @NonNull LinearLayout circuitsLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.switchWorkout = switchWorkout;
    this.titleText = titleText;
    this.workoutNameText = workoutNameText;
    this.loadingIndicator = loadingIndicator;
    this.errorView = errorView;
    this.configurationView = configurationView;
    this.circuitsContainer = circuitsContainer;
    this.styleGroup = styleGroup;
    this.intensityGroup = intensityGroup;
    this.startWorkoutButton = startWorkoutButton;
    this.unlockButton = unlockButton;
    this.contentContainer = contentContainer;
    this.previewText = previewText;
    this.circuitsLayout = circuitsLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true the view is added to parent, which must then be non-null. With false,
   * the caller decides where the view goes.
   */
  @NonNull
  public static StartWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the inflater use parent for layout parameters, while the
    // actual add is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_start_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartWorkoutBinding bind(@NonNull View rootView) {
    // Any of these findViewById calls may return null. Nothing is checked until the chain below,
    // which decides which missing id is reported.
    ImageView backButton = rootView.findViewById(R.id.back_button);
    CustomSwitch switchWorkout = rootView.findViewById(R.id.switch_workout);
    TextView titleText = rootView.findViewById(R.id.title_text);
    TextView workoutNameText = rootView.findViewById(R.id.workout_name_text);
    ProgressBar loadingIndicator = rootView.findViewById(R.id.loading_indicator);
    TextView errorView = rootView.findViewById(R.id.error_view);
    LinearLayout configurationView = rootView.findViewById(R.id.configuration_view);
    LinearLayout circuitsContainer = rootView.findViewById(R.id.circuits_container);
    SelectableGroupLayout styleGroup = rootView.findViewById(R.id.style_group);
    SelectableGroupLayout intensityGroup = rootView.findViewById(R.id.intensity_group);
    Button startWorkoutButton = rootView.findViewById(R.id.start_workout_button);
    Button unlockButton = rootView.findViewById(R.id.unlock_button);
    ScrollView contentContainer = rootView.findViewById(R.id.content_container);
    TextView previewText = rootView.findViewById(R.id.preview_text);
    LinearLayout circuitsLayout = rootView.findViewById(R.id.circuits_layout);
    // Left unassigned here. Every branch of the chain either sets it or returns, which satisfies
    // Java's definite-assignment rule for the throw.
    int id;
    // Example: with styleGroup and unlockButton both null, the tests pass through the first eight
    // views, stop at styleGroup, and only style_group is named in the message.
    if (backButton == null) {
      id = R.id.back_button;
    } else if (switchWorkout == null) {
      id = R.id.switch_workout;
    } else if (titleText == null) {
      id = R.id.title_text;
    } else if (workoutNameText == null) {
      id = R.id.workout_name_text;
    } else if (loadingIndicator == null) {
      id = R.id.loading_indicator;
    } else if (errorView == null) {
      id = R.id.error_view;
    } else if (configurationView == null) {
      id = R.id.configuration_view;
    } else if (circuitsContainer == null) {
      id = R.id.circuits_container;
    } else if (styleGroup == null) {
      id = R.id.style_group;
    } else if (intensityGroup == null) {
      id = R.id.intensity_group;
    } else if (startWorkoutButton == null) {
      id = R.id.start_workout_button;
    } else if (unlockButton == null) {
      id = R.id.unlock_button;
    } else if (contentContainer == null) {
      id = R.id.content_container;
    } else if (previewText == null) {
      id = R.id.preview_text;
    } else if (circuitsLayout == null) {
      id = R.id.circuits_layout;
    } else {
      // Reached only when all fifteen lookups returned views. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new StartWorkoutBinding((LinearLayout) rootView, backButton, switchWorkout, titleText, workoutNameText, loadingIndicator, errorView, configurationView, circuitsContainer, styleGroup, intensityGroup, startWorkoutButton, unlockButton, contentContainer, previewText, circuitsLayout);
    }
    // Converts the chosen id into its resource name, so the message identifies the view rather
    // than a bare integer.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
