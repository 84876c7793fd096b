package app.shred.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.shred.android.common.view.ShredTimerAtom;

@SuppressWarnings("unchecked")
public final class TimerBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final ShredTimerAtom timer;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView valueText;

  /**
   * The root is typed as a plain View, and every argument is stored.
   */
  public TimerBinding(
      @NonNull View rootView,
      @NonNull ShredTimerAtom timer,
      @NonNull TextView labelText,
      @NonNull TextView valueText
  ) {
    this.rootView = rootView;
    this.timer = timer;
    this.labelText = labelText;
    this.valueText = valueText;
  }

}
