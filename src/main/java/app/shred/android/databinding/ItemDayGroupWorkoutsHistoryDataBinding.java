/*
 * Binds a LinearLayout-rooted day group history row. bind looks up a workout-number label, a
 * RecyclerView and three action buttons by id, one after another, and hands them to the private
 * constructor once all five are found. Each lookup has its own null check and throw, so the first
 * absent id stops binding with a NullPointerException naming it. The RecyclerView is only located
 * here, and no adapter or layout manager is set on it.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;

/** View binding of layout/item_day_group_workouts_history_data.xml. */
public final class ItemDayGroupWorkoutsHistoryDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvWorkoutNumber;
  @NonNull
  public final RecyclerView workoutItemList;
  @NonNull
  public final Button doItAgainRegularButton;
  @NonNull
  public final Button shareRegularButton;
  @NonNull
  public final Button deleteRegularButton;

  private ItemDayGroupWorkoutsHistoryDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWorkoutNumber, @NonNull RecyclerView workoutItemList, @NonNull Button doItAgainRegularButton, @NonNull Button shareRegularButton, @NonNull Button deleteRegularButton) {
    this.rootView = rootView;
    this.tvWorkoutNumber = tvWorkoutNumber;
    this.workoutItemList = workoutItemList;
    this.doItAgainRegularButton = doItAgainRegularButton;
    this.shareRegularButton = shareRegularButton;
    this.deleteRegularButton = deleteRegularButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayGroupWorkoutsHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayGroupWorkoutsHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the row's own root. The
    // parent, when given, supplies layout params, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_day_group_workouts_history_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayGroupWorkoutsHistoryDataBinding bind(@NonNull View rootView) {
    TextView tvWorkoutNumber = rootView.findViewById(R.id.tv_workout_number);
    if (tvWorkoutNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_workout_number));
    }
    // A view under this id that is not a RecyclerView makes the generic findViewById's cast throw
    // ClassCastException here, before the null check.
    RecyclerView workoutItemList = rootView.findViewById(R.id.workout_item_list);
    if (workoutItemList == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.workout_item_list));
    }
    // The three buttons are checked in the order do-it-again, share, delete. For example, with
    // share and delete both absent, only share_regular_button appears in the message.
    Button doItAgainRegularButton = rootView.findViewById(R.id.do_it_again_regular_button);
    if (doItAgainRegularButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.do_it_again_regular_button));
    }
    Button shareRegularButton = rootView.findViewById(R.id.share_regular_button);
    if (shareRegularButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.share_regular_button));
    }
    Button deleteRegularButton = rootView.findViewById(R.id.delete_regular_button);
    if (deleteRegularButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.delete_regular_button));
    }
    // Reached only after all five checks pass. The root is cast to LinearLayout without a check.
    return new ItemDayGroupWorkoutsHistoryDataBinding((LinearLayout) rootView, tvWorkoutNumber, workoutItemList, doItAgainRegularButton, shareRegularButton, deleteRegularButton);
  }
}
