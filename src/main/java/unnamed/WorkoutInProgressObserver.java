/*
 * Observes Resource events that carry a WorkoutType for WorkoutInProgressFragment. Both kinds
 * return early when the event is already consumed or consume() gives null; otherwise they read the
 * type with getData(). Kind 0 forwards the type as a new Resource to the workout view model's
 * workoutTypeEvent. Kind 1 opens the workout overview for the cardio and muscle view model's
 * workout id with that type. Other kinds throw NullPointerException.
 */
package unnamed;

import app.shred.android.data.entity.WorkoutType;
import app.shred.android.logic.workout.WorkoutViewModel;
import app.shred.android.ui.workout.WorkoutInProgressFragment;
import app.shred.android.util.event.Resource;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutInProgressObserver implements Observer {
    public final int kind;
    public final Object fragment;

    public WorkoutInProgressObserver(int kind, Object fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                throw null;
            }
            else {
                Resource event = (Resource)value;
                Intrinsics.checkNotNullParameter(event, "event");
                // consume() is called only when the event is unconsumed. Its result is used only
                // for the null test, and the type is taken from getData() afterwards.
                if(event.getConsumed() || event.consume() == null) {
                    return;
                }

                WorkoutType workoutType = (WorkoutType)event.getData();
                WorkoutInProgressFragment fragment = (WorkoutInProgressFragment)this.fragment;
                // Without a workout id the event is still consumed, but no overview opens.
                if(fragment.getCardioAndMuscleViewModel().getWorkoutId() != null) {
                    WorkoutInProgressFragment target = (WorkoutInProgressFragment)this.fragment;
                    Integer selectedIndex = target.getCardioAndMuscleViewModel().getWorkoutId();
                    // The workout id is read a second time here, after the null check above; its overview opens.
                    Intrinsics.checkNotNull(selectedIndex);
                    int index = selectedIndex;
                    // A null type throws here before navigating.
                    Intrinsics.checkNotNull(workoutType);
                    WorkoutInProgressFragment.navigateToWorkoutOverview(target, index, workoutType);
                }
            }
        }
        else {
            Resource event = (Resource)value;
            Intrinsics.checkNotNullParameter(event, "event");
            if(event.getConsumed() || event.consume() == null) {
                return;
            }

            WorkoutViewModel model = ((WorkoutInProgressFragment)this.fragment).getWorkoutViewModel();
            WorkoutType workoutType = (WorkoutType)event.getData();
            // Wrapping the type in a new Resource gives the view model's observers their own
            // one-shot event, separate from the one consumed here.
            model.getWorkoutTypeEvent().setValue(new Resource<>(workoutType));
        }
    }
}
