package unnamed;

import app.shred.android.ui.workout.callbacks.ExerciseCardioFragment;
import app.shred.android.util.event.Resource;

/**
 * Both kinds act only on an unhandled event whose consumed value is TRUE, and both stop the timer
 * first.
 */
public final class EventObserver<T> implements d1.t.f0 {
    public final int kind;
    public final Object fragment;

    public EventObserver(int kind, Object fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // d1.t.f0
    public final void a(Object value) {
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

                Boolean content = (Boolean)event.consume();
                Boolean trueValue = Boolean.TRUE;
                // The error is forwarded as a new Resource, so trainingError observers receive
                // their own unhandled event.
                if(n1.o.b.j.a(content, trueValue)) {
                    ((ExerciseCardioFragment)this.fragment).stopTimer();
                    ((ExerciseCardioFragment)this.fragment).getWorkoutViewModel().trainingError.l(new Resource<>(trueValue));
                }
            }
        }
        else {
            Resource event = (Resource)value;
            if(event.handled) {
                return;
            }

            if(n1.o.b.j.a((Boolean)event.consume(), Boolean.TRUE)) {
                ((ExerciseCardioFragment)this.fragment).stopTimer();
                // completeOrRest runs only after the timer has stopped.
                ExerciseCardioFragment.completeOrRest((ExerciseCardioFragment)this.fragment);
            }
        }
    }
}
