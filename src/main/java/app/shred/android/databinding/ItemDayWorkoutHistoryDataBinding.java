/*
 * Binds a LinearLayout-rooted day workout history row. bind finds a workout-type icon, a
 * workout-name text, a display-exercises image and a circuits container by id, in that order, and
 * passes them to the private constructor. Each lookup throws a NullPointerException with the
 * resource name of the first id that is absent, so a returned binding has all four fields set.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;

/** View binding of layout/item_day_workout_history_data.xml. */
public final class ItemDayWorkoutHistoryDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView workoutTypeIcon;
  @NonNull
  public final TextView tvWorkoutName;
  @NonNull
  public final ImageView displayExercisesButton;
  @NonNull
  public final LinearLayout circuitsRegularLayout;

  private ItemDayWorkoutHistoryDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView workoutTypeIcon, @NonNull TextView tvWorkoutName, @NonNull ImageView displayExercisesButton, @NonNull LinearLayout circuitsRegularLayout) {
    this.rootView = rootView;
    this.workoutTypeIcon = workoutTypeIcon;
    this.tvWorkoutName = tvWorkoutName;
    this.displayExercisesButton = displayExercisesButton;
    this.circuitsRegularLayout = circuitsRegularLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayWorkoutHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayWorkoutHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_workout_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayWorkoutHistoryDataBinding bind(@NonNull View rootView) {
    ImageView workoutTypeIcon = rootView.findViewById(R.id.workout_type_icon);
    if (workoutTypeIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.workout_type_icon));
    }
    TextView tvWorkoutName = rootView.findViewById(R.id.tv_workout_name);
    if (tvWorkoutName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_workout_name));
    }
    // displayExercisesButton is typed ImageView, so the layout may use any ImageView subclass
    // under this id, while another view type fails the cast with ClassCastException.
    ImageView displayExercisesButton = rootView.findViewById(R.id.display_exercises_button);
    if (displayExercisesButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.display_exercises_button));
    }
    // The circuits container is only found here, and nothing in this binding adds children to it.
    LinearLayout circuitsRegularLayout = rootView.findViewById(R.id.circuits_regular_layout);
    if (circuitsRegularLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.circuits_regular_layout));
    }
    // Reached only after all four checks pass. The unchecked cast means a root that is not a
    // LinearLayout still throws, as ClassCastException.
    return new ItemDayWorkoutHistoryDataBinding((LinearLayout) rootView, workoutTypeIcon, tvWorkoutName, displayExercisesButton, circuitsRegularLayout);
  }
}
