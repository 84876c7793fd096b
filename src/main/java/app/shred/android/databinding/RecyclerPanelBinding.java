/*
 * Holds a panel's root RelativeLayout, top and bottom labels, an AppCompatTextView description, a
 * next button and a RecyclerView of items as final fields set once.
 */
package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of layout/fragment_workout_style.xml (the workout style page). */
public final class RecyclerPanelBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView bottomDescription;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final TextView topLabel;

  /**
   * Each argument is stored under its own name, the root included; topLabel and bottomLabel share
   * the TextView type, so their order decides which is which.
   */
  public RecyclerPanelBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView bottomDescription,
      @NonNull TextView bottomLabel, @NonNull ImageButton buttonNext, @NonNull RecyclerView items,
      @NonNull TextView topLabel) {
    this.root = root;
    this.bottomDescription = bottomDescription;
    this.bottomLabel = bottomLabel;
    this.buttonNext = buttonNext;
    this.items = items;
    this.topLabel = topLabel;
  }
}
