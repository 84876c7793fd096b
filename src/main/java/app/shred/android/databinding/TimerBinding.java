/*
 * Holds a timer screen's root view, the project's ShredTimerAtom and two text views as final
 * fields set once in the constructor.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.shred.android.common.view.ShredTimerAtom;

@SuppressWarnings("unchecked")
public final class TimerBinding {
  /**
   * Typed as plain View, so no layout class is fixed for the root.
   */
  @NonNull
  public final View rootView;
  @NonNull
  public final ShredTimerAtom atomShredTimer;
  @NonNull
  public final TextView timerFlavor;
  @NonNull
  public final TextView tvCountDownStart;

  /**
   * timerFlavor and tvCountDownStart are both TextViews, so their order in the call decides which
   * field each view fills.
   */
  public TimerBinding(
      @NonNull View rootView,
      @NonNull ShredTimerAtom atomShredTimer,
      @NonNull TextView timerFlavor,
      @NonNull TextView tvCountDownStart
  ) {
    this.rootView = rootView;
    this.atomShredTimer = atomShredTimer;
    this.timerFlavor = timerFlavor;
    this.tvCountDownStart = tvCountDownStart;
  }

}
