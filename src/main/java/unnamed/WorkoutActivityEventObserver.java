/*
 * Watches Resource events for WorkoutActivity. Each mode acts only on an event that has not been
 * consumed yet and whose payload is true. Mode 0 stops the workout timer and goes to the completed
 * screen: a beginner gets a nav-graph destination that replaces the current one, and anyone else
 * gets the activity's own method. Modes 1 and 2 finish the activity with a result code and a
 * slide-out animation. Because the event is consumed first, a repeat delivery of the same event
 * does nothing.
 */
package unnamed;

import android.app.Activity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import app.shred.android.R;
import i.a.a.a.timer.WorkoutTimer;
import app.shred.android.ui.workout.WorkoutActivity;
import app.shred.android.util.event.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutActivityEventObserver<T> implements Observer {
    public final int mode;
    /**
     * Must be a WorkoutActivity; each branch casts to it.
     */
    public final Object owner;

    public WorkoutActivityEventObserver(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        // Anything other than a Resource fails here with ClassCastException.
        Resource event = (Resource) o;
        Object payload;
        switch(this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.getConsumed()) {
                    // The event is consumed before the payload is compared, so a false payload is
                    // used up too.
                    payload = event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutTimer timer = ((WorkoutActivity)this.owner).workoutSessionManager;
                        // workoutSessionManager is a lateinit property, and reading it before it
                        // is set throws.
                        if (timer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutSessionManager");
                        }

                        // The timer is stopped before any navigation, in both the beginner path
                        // and the regular path.
                        timer.stop();
                        if (((WorkoutActivity)this.owner).getViewModel().isBeginner()) {
                            NavController navController = Navigation.findNavController((WorkoutActivity)this.owner, R.id.workout_nav_host_fragment);
                            NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.in_from_right).setExitAnim(R.anim.out_to_left).build();
                            Intrinsics.checkNotNullExpressionValue(navOptions, "NavOptions.Builder()\n   \u2026eft)\n            .build()");
                            // Popping first replaces the current destination with the completed
                            // screen, so pressing back does not return to it.
                            navController.popBackStack();
                            navController.navigate(R.id.beginnerModeCompletedWorkoutFragment, null, navOptions);
                        } else {
                            ((WorkoutActivity)this.owner).navigateToWorkoutCompleted();
                        }
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.getConsumed()) {
                    payload = event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutActivity activity = (WorkoutActivity)this.owner;
                        // Mode 1 finishes with RESULT_OK, mode 2 with result code 1002, so
                        // the caller can tell them apart.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        // Called after finish, this applies the slide animation to the activity's
                        // exit.
                        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                    }
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!event.getConsumed()) {
                    payload = event.consume();
                    if (Intrinsics.areEqual(payload, true)) {
                        WorkoutActivity activity = (WorkoutActivity)this.owner;
                        activity.setResult(1002);
                        activity.finish();
                        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                    }
                }
                break;
            default:
                throw null;
        }

    }
}
