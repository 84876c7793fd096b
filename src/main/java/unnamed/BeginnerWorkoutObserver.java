package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;

import app.shred.android.databinding.FragmentBeginnerModeWorkoutOverviewBinding;
import app.shred.android.ui.workout.beginnermode.BeginnerModeWorkoutOverviewFragment;

/**
 * Kind 0 handles the start flag and kind 1 handles the error flag. Any other kind throws
 * NullPointerException. A false value does nothing in either kind.
 */
public final class BeginnerWorkoutObserver<T> implements d1.t.f0 {
    public final int kind;
    public final Object fragment;

    public BeginnerWorkoutObserver(int kind, Object fragment) {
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
                Boolean error = (Boolean)value;
                n1.o.b.j.d(error, "error");
                if(error.booleanValue()) {
                    FragmentBeginnerModeWorkoutOverviewBinding binding = ((BeginnerModeWorkoutOverviewFragment)this.fragment).binding;
                    n1.o.b.j.c(binding);
                    Button startWorkoutButton = binding.startWorkoutButton;
                    n1.o.b.j.d(startWorkoutButton, "binding.startWorkoutButton");
                    // On error the start button becomes VISIBLE (0) again. The loading indicator
                    // goes INVISIBLE (4), which keeps its layout space.
                    startWorkoutButton.setVisibility(0);
                    FragmentBeginnerModeWorkoutOverviewBinding currentBinding = ((BeginnerModeWorkoutOverviewFragment)this.fragment).binding;
                    n1.o.b.j.c(currentBinding);
                    ProgressBar loadingIndicator = currentBinding.loadingIndicator;
                    n1.o.b.j.d(loadingIndicator, "binding.loadingIndicator");
                    loadingIndicator.setVisibility(4);
                }
            }
        }
        else {
            Boolean start = (Boolean)value;
            n1.o.b.j.d(start, "start");
            if(start.booleanValue()) {
                BeginnerModeWorkoutOverviewFragment fragment = (BeginnerModeWorkoutOverviewFragment)this.fragment;
                // With workout id -1 the start flag is ignored and p() is not called.
                if(fragment.getViewModel().getWorkoutId() != -1) {
                    BeginnerModeWorkoutOverviewFragment target = (BeginnerModeWorkoutOverviewFragment)this.fragment;
                    n1.e[] pairs = new n1.e[1];
                    Integer workoutId = Integer.valueOf(target.getViewModel().getWorkoutId());
                    pairs[0] = new n1.e<>("workoutId", workoutId);
                    // The id travels under the key "workoutId" with the "start_beginner_workout"
                    // key. p(false, false) runs only after this call.
                    d1.p.a.k(target, "start_beginner_workout", d1.i.b.g.d(pairs));
                    ((BeginnerModeWorkoutOverviewFragment)this.fragment).p(false, false);
                }
            }
        }
    }
}
