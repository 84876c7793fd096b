/*
 * Holds the root and content layouts of a charts screen together with its monthly and weekly chart
 * views, so callers can feed both charts through one object. The constructor copies each argument
 * into its field.
 */
package app.shred.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.shred.android.ui.views.MonthlyChartView;
import app.shred.android.ui.views.WeeklyChartView;

public final class ChartsBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MonthlyChartView monthlyChart;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WeeklyChartView weeklyChart;

  public ChartsBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull MonthlyChartView monthlyChart, @NonNull WeeklyChartView weeklyChart) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.monthlyChart = monthlyChart;
    this.weeklyChart = weeklyChart;
  }

}
