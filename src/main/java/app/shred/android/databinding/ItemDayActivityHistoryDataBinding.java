/*
 * Binds a LinearLayout-rooted day-activity history row with a workout-type icon and a workout-name
 * text. inflate builds the layout off-parent, bind finds both views by id and throws a
 * NullPointerException naming the first one absent, and the private constructor stores them.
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

/** View binding of layout/item_day_activity_history_data.xml. */
public final class ItemDayActivityHistoryDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView workoutTypeIcon;
  @NonNull
  public final TextView tvWorkoutName;

  private ItemDayActivityHistoryDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView workoutTypeIcon, @NonNull TextView tvWorkoutName) {
    this.rootView = rootView;
    this.workoutTypeIcon = workoutTypeIcon;
    this.tvWorkoutName = tvWorkoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayActivityHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayActivityHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_activity_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayActivityHistoryDataBinding bind(@NonNull View rootView) {
    ImageView workoutTypeIcon = rootView.findViewById(R.id.workout_type_icon);
    if (workoutTypeIcon == null) {
      // The icon is checked before the name text, so an absent icon is reported even when the name
      // text is also absent.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.workout_type_icon));
    }
    TextView tvWorkoutName = rootView.findViewById(R.id.tv_workout_name);
    if (tvWorkoutName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_workout_name));
    }
    // A root of another type passes both lookups and then fails on this cast with
    // ClassCastException.
    return new ItemDayActivityHistoryDataBinding((LinearLayout) rootView, workoutTypeIcon, tvWorkoutName);
  }
}
