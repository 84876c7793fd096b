/*
 * Handles the three buttons on the training screen by posting one-time events on the
 * TrainingViewModel. Mode 0 requests navigation to a custom workout and mode 1 to a cardio
 * session. Mode 2 posts the id of the first workout in the view model's workout data. Each event
 * is wrapped in a Resource so that its observer handles it only once.
 */
package unnamed;

import android.view.View;

import app.shred.android.logic.main.training.TrainingViewModel;
import app.shred.android.model.WorkoutData;
import app.shred.android.model.WorkoutItem;
import app.shred.android.model.WorkoutNavigationType;
import app.shred.android.ui.main.training.TrainingFragment;
import app.shred.android.util.event.Resource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast to TrainingFragment in every branch.
     */
    public final Object fragment;

    public TrainingClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TrainingFragment fragment;
        switch(this.mode) {
            case 0:
                WorkoutNavigationType type = WorkoutNavigationType.CUSTOM_WORKOUT;
                fragment = (TrainingFragment)this.fragment;
                TrainingViewModel viewModel = fragment.getViewModel();
                // requireNonNull throws NullPointerException if the fragment has no view model.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(type, "workoutNavigationType");
                // The navigation type travels as the Resource payload, which the observer reads
                // through consume.
                Resource navigationEvent = new Resource(type);
                viewModel.getNavigationEvents().setValue(navigationEvent);
                break;
            case 1:
                type = WorkoutNavigationType.CARDIO_SESSION;
                fragment = (TrainingFragment)this.fragment;
                viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(type, "workoutNavigationType");
                navigationEvent = new Resource(type);
                viewModel.getNavigationEvents().setValue(navigationEvent);
                break;
            case 2:
                fragment = (TrainingFragment)this.fragment;
                viewModel = fragment.getViewModel();
                // With no workout data loaded yet, nothing is posted.
                WorkoutData workoutData = (WorkoutData)viewModel.getWorkoutDataSource().getValue();
                if (workoutData != null) {
                    // The list starts at the path's next workout (getWorkoutPaths), the one the
                    // dashboard's tip names: the beginner's next day. An empty list posts nothing.
                    int index = 0;
                    if (index < workoutData.getWorkouts().size()) {
                        WorkoutItem workoutItem = (WorkoutItem)workoutData.getWorkouts().get(index);
                        // For example, if the first workout has id 12, a Resource holding 12 is
                        // posted.
                        Resource workoutNumberEvent = new Resource(workoutItem.getId());
                        viewModel.getWorkoutNumberEvents().setValue(workoutNumberEvent);
                    }
                }
                break;
            default:
                // Only modes 0 to 2 are handled.
                throw null;
        }

    }
}
