/*
 * Binds the views of the workout completed layout. Both inflate methods build the view tree and
 * pass its root to bind, which casts the root to ConstraintLayout, looks up nineteen required
 * views by id one after another and passes them all to the constructor. Each lookup is checked at
 * once, so the first id not found in that order ends binding with a NullPointerException naming
 * its resource. The resulting object only holds the found references in final fields, and getRoot
 * returns the root view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout/fragment_workout_completed.xml. */
public final class FragmentWorkoutCompletedBinding {
  /**
   * Typed as plain View, yet bind always passes the same object it casts to ConstraintLayout, so
   * this field and clWorkoutCompleted refer to one view.
   */
  @NonNull
  private final View rootView;

  /**
   * Not looked up by id: it is the root itself after a cast, so it exists whenever bind returns.
   */
  @NonNull
  public final ConstraintLayout clWorkoutCompleted;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalExercisesValueText;

  @NonNull
  public final TextView onTrackValueText;

  @NonNull
  public final TextView timePanelText;

  @NonNull
  public final TextView stylePanelText;

  @NonNull
  public final TextView muscleSplitText;

  @NonNull
  public final ImageView cardioIcon;

  /**
   * Kept as View rather than a concrete widget type, so bind accepts any view class under this id,
   * and callers can only use View methods on it without a cast. The same holds for
   * workoutStyleDescriptionContainer and both quick panels.
   */
  @NonNull
  public final View totalExercisesContainer;

  @NonNull
  public final View workoutStyleDescriptionContainer;

  @NonNull
  public final TextView finishStrongerText;

  /**
   * Panel for the quick cardio entry, held as a plain View. Its text, duration and arrow views are
   * bound as separate fields rather than through the panel.
   */
  @NonNull
  public final View quickCardioPanel;

  @NonNull
  public final TextView quickCardioText;

  @NonNull
  public final TextView quickCardioDurationText;

  @NonNull
  public final ImageView cardioArrowRightImage;

  /**
   * Same arrangement as the cardio panel: the View itself plus its text, duration and arrow views
   * as separate fields, each looked up from the root.
   */
  @NonNull
  public final View quickHiitPanel;

  @NonNull
  public final TextView quickHiitText;

  @NonNull
  public final TextView quickHiitDurationText;

  @NonNull
  public final ImageView hiitArrowRightImage;

  @NonNull
  public final Button buttonDone;

  public FragmentWorkoutCompletedBinding(@NonNull View rootView, @NonNull ConstraintLayout clWorkoutCompleted, @NonNull TextView titleText, @NonNull TextView totalExercisesValueText, @NonNull TextView onTrackValueText, @NonNull TextView timePanelText, @NonNull TextView stylePanelText, @NonNull TextView muscleSplitText, @NonNull ImageView cardioIcon, @NonNull View totalExercisesContainer, @NonNull View workoutStyleDescriptionContainer, @NonNull TextView finishStrongerText, @NonNull View quickCardioPanel, @NonNull TextView quickCardioText, @NonNull TextView quickCardioDurationText, @NonNull ImageView cardioArrowRightImage, @NonNull View quickHiitPanel, @NonNull TextView quickHiitText, @NonNull TextView quickHiitDurationText, @NonNull ImageView hiitArrowRightImage, @NonNull Button buttonDone) {
    this.rootView = rootView;
    this.clWorkoutCompleted = clWorkoutCompleted;
    this.titleText = titleText;
    this.totalExercisesValueText = totalExercisesValueText;
    this.onTrackValueText = onTrackValueText;
    this.timePanelText = timePanelText;
    this.stylePanelText = stylePanelText;
    this.muscleSplitText = muscleSplitText;
    this.cardioIcon = cardioIcon;
    this.totalExercisesContainer = totalExercisesContainer;
    this.workoutStyleDescriptionContainer = workoutStyleDescriptionContainer;
    this.finishStrongerText = finishStrongerText;
    this.quickCardioPanel = quickCardioPanel;
    this.quickCardioText = quickCardioText;
    this.quickCardioDurationText = quickCardioDurationText;
    this.cardioArrowRightImage = cardioArrowRightImage;
    this.quickHiitPanel = quickHiitPanel;
    this.quickHiitText = quickHiitText;
    this.quickHiitDurationText = quickHiitDurationText;
    this.hiitArrowRightImage = hiitArrowRightImage;
    this.buttonDone = buttonDone;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked. parent must be non-null
    // in that case because addView is called on it, while a null parent leaves the root without
    // container layout params.
    View root = inflater.inflate(R.layout.fragment_workout_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutCompletedBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails at once with
    // ClassCastException instead of a missing-view error.
    ConstraintLayout clWorkoutCompleted = (ConstraintLayout) rootView;
    // View.findViewById searches the root and its descendants, and the generic result is cast to
    // the declared type. A view with a matching id but a different class throws ClassCastException
    // here, not at the null check below.
    TextView titleText = rootView.findViewById(R.id.title_text);
    // Each lookup is checked right away, so binding stops at the first missing id in this order.
    // For example, if both on_track_value_text and button_done are absent, only
    // on_track_value_text is named.
    if (titleText == null) {
      // getResourceName gives the id's full resource name, here ending in id/title_text.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
    }
    TextView totalExercisesValueText = rootView.findViewById(R.id.total_exercises_value_text);
    if (totalExercisesValueText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.total_exercises_value_text));
    }
    TextView onTrackValueText = rootView.findViewById(R.id.on_track_value_text);
    if (onTrackValueText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.on_track_value_text));
    }
    TextView timePanelText = rootView.findViewById(R.id.time_panel_text);
    if (timePanelText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.time_panel_text));
    }
    TextView stylePanelText = rootView.findViewById(R.id.style_panel_text);
    if (stylePanelText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.style_panel_text));
    }
    TextView muscleSplitText = rootView.findViewById(R.id.muscle_split_text);
    if (muscleSplitText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.muscle_split_text));
    }
    ImageView cardioIcon = rootView.findViewById(R.id.cardio_icon);
    if (cardioIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardio_icon));
    }
    // Container ids are required like the text views, so a container missing from the layout fails
    // binding even though the field is only a View.
    View totalExercisesContainer = rootView.findViewById(R.id.total_exercises_container);
    if (totalExercisesContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.total_exercises_container));
    }
    View workoutStyleDescriptionContainer = rootView.findViewById(R.id.workout_style_description_container);
    if (workoutStyleDescriptionContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.workout_style_description_container));
    }
    TextView finishStrongerText = rootView.findViewById(R.id.finish_stronger_text);
    if (finishStrongerText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.finish_stronger_text));
    }
    View quickCardioPanel = rootView.findViewById(R.id.quick_cardio_panel);
    if (quickCardioPanel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quick_cardio_panel));
    }
    TextView quickCardioText = rootView.findViewById(R.id.quick_cardio_text);
    if (quickCardioText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quick_cardio_text));
    }
    TextView quickCardioDurationText = rootView.findViewById(R.id.quick_cardio_duration_text);
    if (quickCardioDurationText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quick_cardio_duration_text));
    }
    ImageView cardioArrowRightImage = rootView.findViewById(R.id.cardio_arrow_right_image);
    if (cardioArrowRightImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cardio_arrow_right_image));
    }
    View quickHiitPanel = rootView.findViewById(R.id.quick_hiit_panel);
    if (quickHiitPanel == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quick_hiit_panel));
    }
    TextView quickHiitText = rootView.findViewById(R.id.quick_hiit_text);
    if (quickHiitText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quick_hiit_text));
    }
    TextView quickHiitDurationText = rootView.findViewById(R.id.quick_hiit_duration_text);
    if (quickHiitDurationText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quick_hiit_duration_text));
    }
    ImageView hiitArrowRightImage = rootView.findViewById(R.id.hiit_arrow_right_image);
    if (hiitArrowRightImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hiit_arrow_right_image));
    }
    // Last required lookup. When it succeeds, every argument to the constructor is known to be
    // non-null.
    Button buttonDone = rootView.findViewById(R.id.button_done);
    if (buttonDone == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_done));
    }
    // Argument order must match the constructor's parameter list. Many neighbouring parameters
    // share a type, so a swap would still compile.
    return new FragmentWorkoutCompletedBinding(rootView, clWorkoutCompleted, titleText, totalExercisesValueText, onTrackValueText, timePanelText, stylePanelText, muscleSplitText, cardioIcon, totalExercisesContainer, workoutStyleDescriptionContainer, finishStrongerText, quickCardioPanel, quickCardioText, quickCardioDurationText, cardioArrowRightImage, quickHiitPanel, quickHiitText, quickHiitDurationText, hiitArrowRightImage, buttonDone);
  }
}
