/*
 * Abstract data-binding base for a workout summary layout that keeps the cooling-down icon and
 * several included TextPairBinding2 rows, and leaves setWorkout to a subclass.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.selection.TrainingInfo;

public abstract class ExerciseTabsBinding extends ViewDataBinding {
  /**
   * Holds the TrainingInfo for the abstract setWorkout; nothing in this class assigns it.
   */
  public TrainingInfo mWorkout;

  /**
   * coolingDown, coolingDown2, completed, equipment and maxWeight are nested TextPairBinding2
   * instances. Their text is therefore set through setTitle and setSubtitle rather than on
   * TextViews directly.
   */
  @NonNull
  public final TextPairBinding2 coolingDown;

  @NonNull
  public final TextPairBinding2 coolingDown2;

  @NonNull
  public final ImageView coolingDownIcon;

  @NonNull
  public final TextPairBinding2 completed;

  @NonNull
  public final TextPairBinding2 equipment;

  @NonNull
  public final TextPairBinding2 maxWeight;

  public ExerciseTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextPairBinding2 coolingDown, TextPairBinding2 coolingDown2, ImageView coolingDownIcon,
      Toolbar multipurposeToolbar, TextView toolbarTitleText, TextPairBinding2 completed,
      TextPairBinding2 equipment, TextPairBinding2 maxWeight, TextView workoutSubtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coolingDown = coolingDown;
    this.coolingDown2 = coolingDown2;
    this.coolingDownIcon = coolingDownIcon;
    this.completed = completed;
    this.equipment = equipment;
    this.maxWeight = maxWeight;
  }

  public abstract void setWorkout(TrainingInfo workout);
}
