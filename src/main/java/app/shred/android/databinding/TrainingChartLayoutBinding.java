/*
 * Wraps a training chart layout that holds an inner LinearLayout plus a weekly and a monthly chart
 * view under a LinearLayout root. inflate creates the layout unattached, optionally adds it to the
 * parent, and binds it. bind checks the three ids in order and throws with the resource name of
 * the first one it cannot find.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import app.shred.android.ui.views.MonthlyChartView;
import app.shred.android.ui.views.WeeklyChartView;

/** View binding of layout/training_chart_layout.xml. */
public final class TrainingChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * findViewById also checks the root, so this can be the root itself if the root has the
   * chart_layout id.
   */
  @NonNull
  public final LinearLayout chartLayout;
  @NonNull
  public final WeeklyChartView recentChart;
  @NonNull
  public final MonthlyChartView fullChart;

  private TrainingChartLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chartLayout, @NonNull WeeklyChartView recentChart, @NonNull MonthlyChartView fullChart) {
    this.rootView = rootView;
    this.chartLayout = chartLayout;
    this.recentChart = recentChart;
    this.fullChart = fullChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, leaving placement of getRoot entirely to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingChartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_chart_layout, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingChartLayoutBinding bind(@NonNull View rootView) {
    // Checked first, so if every chart view is missing, the message names chart_layout.
    LinearLayout chartLayout = rootView.findViewById(R.id.chart_layout);
    if (chartLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chart_layout));
    }
    WeeklyChartView recentChart = rootView.findViewById(R.id.recent_chart);
    if (recentChart == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recent_chart));
    }
    MonthlyChartView fullChart = rootView.findViewById(R.id.full_chart);
    if (fullChart == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.full_chart));
    }
    // Reached only after all three views were found. The root must be a LinearLayout for the cast
    // to succeed.
    return new TrainingChartLayoutBinding((LinearLayout) rootView, chartLayout, recentChart, fullChart);
  }
}
