/*
 * Member-injection method that WorkoutHistoryFragmentBase casts its fragment component to.
 */
package app.history.injection;

import app.shred.android.ui.history.WorkoutHistoryFragment;

public interface WorkoutHistoryFragmentInjector {
    public void inject(WorkoutHistoryFragment workoutHistoryFragment);
}
