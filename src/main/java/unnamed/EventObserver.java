/*
 * Observes one-shot Resource events that hold a Boolean for ExerciseCardioFragment. An event whose
 * handled flag is set is skipped. Otherwise the event is consumed, and only if its content is TRUE
 * is the fragment's timer stopped. Kind 0 then lets the fragment complete the exercise or start a
 * rest, and kind 1 posts a new TRUE event to the workout view model's trainingError.
 */
package unnamed;

import app.shred.android.ui.workout.callbacks.ExerciseCardioFragment;
import app.shred.android.util.event.Resource;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class EventObserver<T> implements Observer {
    public final int kind;
    public final Object fragment;

    public EventObserver(int kind, Object fragment) {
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
                if(event.handled) {
                    return;
                }

                // Content that is FALSE or null is still consumed but triggers nothing.
                Boolean content = (Boolean)event.consume();
                Boolean trueValue = Boolean.TRUE;
                if(Intrinsics.areEqual(content, trueValue)) {
                    ((ExerciseCardioFragment)this.fragment).stopTimer();
                    ((ExerciseCardioFragment)this.fragment).getWorkoutViewModel().trainingError.setValue(new Resource<>(trueValue));
                }
            }
        }
        else {
            Resource event = (Resource)value;
            if(event.handled) {
                return;
            }

            if(Intrinsics.areEqual((Boolean)event.consume(), Boolean.TRUE)) {
                ((ExerciseCardioFragment)this.fragment).stopTimer();
                ExerciseCardioFragment.completeOrRest((ExerciseCardioFragment)this.fragment);
            }
        }
    }
}
