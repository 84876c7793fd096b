/*
 * Connects the workout history layout to code. inflate builds the view tree and passes it to bind,
 * which looks up the back button, calendar, progress bar and day list by ID and stops at the first
 * one that is absent. The resulting object keeps those four views and the root as final fields, so
 * callers use them directly instead of calling findViewById again. bind can also be called alone
 * on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import com.kizitonwose.calendarview.CalendarView;

/** View binding of layout/workout_history.xml. */
public final class WorkoutHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView navBackButton;
  @NonNull
  public final CalendarView calendarView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView dayHistoryDataView;

  private WorkoutHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView navBackButton, @NonNull CalendarView calendarView, @NonNull ProgressBar progressBar, @NonNull RecyclerView dayHistoryDataView) {
    this.rootView = rootView;
    this.navBackButton = navBackButton;
    this.calendarView = calendarView;
    this.progressBar = progressBar;
    this.dayHistoryDataView = dayHistoryDataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself below, so parent only supplies
    // layout params. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.workout_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutHistoryBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn. A missing one raises a NullPointerException that
    // names its resource ID, so the error points at the layout rather than at a later crash.
    ImageView navBackButton = rootView.findViewById(R.id.nav_back_button);
    if (navBackButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nav_back_button));
    }
    CalendarView calendarView = rootView.findViewById(R.id.calendar_view);
    if (calendarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.calendar_view));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    RecyclerView dayHistoryDataView = rootView.findViewById(R.id.day_history_data_view);
    if (dayHistoryDataView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.day_history_data_view));
    }
    // The root must itself be a LinearLayout; any other type makes this cast throw
    // ClassCastException.
    return new WorkoutHistoryBinding((LinearLayout) rootView, navBackButton, calendarView, progressBar, dayHistoryDataView);
  }
}
