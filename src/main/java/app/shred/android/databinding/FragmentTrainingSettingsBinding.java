/*
 * Binds a back icon and five option rows, each wrapped in its own
 * ItemTrainingSettingsOptionBinding, and keeps a TrainingInfo whose fields feed the rows' value
 * texts. setWorkout stores the object and at once pushes its plan, workout length, workouts per
 * week, coaching style and trainer into the matching rows. executePendingBindings can be called
 * again to repeat that write from the stored object. bind resolves the icon first, then all five
 * row roots, before deciding which view, if any, is missing.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import app.ui.selection.TrainingInfo;

/**
 * View binding of fragment_training_settings: the back icon and one row per training choice. The
 * rows show the values of the bound TrainingInfo (workout) when executePendingBindings runs.
 */
public final class FragmentTrainingSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ItemTrainingSettingsOptionBinding trainingStyleOptionItem;

  @NonNull
  public final ItemTrainingSettingsOptionBinding durationOptionItem;

  @NonNull
  public final ItemTrainingSettingsOptionBinding workoutPerDayOption;

  @NonNull
  public final ItemTrainingSettingsOptionBinding coachingStyleOptionItem;

  @NonNull
  public final ItemTrainingSettingsOptionBinding trainerOptionItem;

  /**
   * Starts as null and is changed only by setWorkout; the rows show nothing from it until a
   * non-null value is set.
   */
  @Nullable
  private TrainingInfo workout;

  private FragmentTrainingSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull ItemTrainingSettingsOptionBinding trainingStyleOptionItem,
      @NonNull ItemTrainingSettingsOptionBinding durationOptionItem,
      @NonNull ItemTrainingSettingsOptionBinding workoutPerDayOption,
      @NonNull ItemTrainingSettingsOptionBinding coachingStyleOptionItem,
      @NonNull ItemTrainingSettingsOptionBinding trainerOptionItem) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.trainingStyleOptionItem = trainingStyleOptionItem;
    this.durationOptionItem = durationOptionItem;
    this.workoutPerDayOption = workoutPerDayOption;
    this.coachingStyleOptionItem = coachingStyleOptionItem;
    this.trainerOptionItem = trainerOptionItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public TrainingInfo getWorkout() {
    return workout;
  }

  /**
   * Writes to the views right away, so it must run on the thread that owns them, which for Android
   * widgets is the main thread.
   */
  public void setWorkout(@Nullable TrainingInfo workout) {
    this.workout = workout;
    executePendingBindings();
  }

  /** Shows the bound values in the rows. */
  public void executePendingBindings() {
    // A null workout returns without touching the rows, so setting null leaves the previous values
    // on screen.
    if (workout == null) return;
    trainingStyleOptionItem.optionValueText.setText(workout.getPlan());
    durationOptionItem.optionValueText.setText(workout.getWorkoutLength());
    workoutPerDayOption.optionValueText.setText(workout.getWorkoutsPerWeek());
    coachingStyleOptionItem.optionValueText.setText(workout.getCoachingStyle());
    trainerOptionItem.optionValueText.setText(workout.getTrainer());
  }

  @NonNull
  public static FragmentTrainingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_training_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingSettingsBinding bind(@NonNull View rootView) {
    // id holds the ID of the last lookup, so when the icon is missing the message names icon_view
    // and the rows are never searched.
    int id = R.id.icon_view;
    ImageView iconView = rootView.findViewById(id);
    if (iconView != null) {
      id = R.id.training_style_option_item;
      // Unlike the icon, the five rows are all looked up before any is tested, so the missing ID
      // has to be worked out afterwards below.
      View style = rootView.findViewById(id);
      id = R.id.duration_option_item;
      View duration = rootView.findViewById(id);
      id = R.id.workout_per_day_option;
      View perDay = rootView.findViewById(id);
      id = R.id.coaching_style_option_item;
      View coaching = rootView.findViewById(id);
      id = R.id.trainer_option_item;
      View trainer = rootView.findViewById(id);
      if (style != null && duration != null && perDay != null && coaching != null && trainer != null) {
        // The root cast throws a ClassCastException unless the layout's root is a LinearLayout.
        return new FragmentTrainingSettingsBinding((LinearLayout) rootView, iconView,
            ItemTrainingSettingsOptionBinding.bind(style), ItemTrainingSettingsOptionBinding.bind(duration),
            ItemTrainingSettingsOptionBinding.bind(perDay), ItemTrainingSettingsOptionBinding.bind(coaching),
            ItemTrainingSettingsOptionBinding.bind(trainer));
      }
      // After the five lookups id holds trainer_option_item, so the first null row is picked again
      // in declaration order; with style and duration present but perDay null the message names
      // workout_per_day_option, and the final branch is reached only when the first four rows
      // exist.
      id = style == null ? R.id.training_style_option_item
          : duration == null ? R.id.duration_option_item
          : perDay == null ? R.id.workout_per_day_option
          : coaching == null ? R.id.coaching_style_option_item
          : R.id.trainer_option_item;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
