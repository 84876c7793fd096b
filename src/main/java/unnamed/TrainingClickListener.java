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

/**
 * Click handler: modes 0 and 1 post a navigation type, mode 2 a workout id; other modes throw
 * NullPointerException.
 */
public final class TrainingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public TrainingClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Object var10000;
        switch(this.mode) {
            case 0:
                WorkoutNavigationType type = WorkoutNavigationType.CUSTOM_WORKOUT;
                var10000 = this.fragment;
                TrainingViewModel var3 = ((TrainingFragment)var10000).getViewModel();
                Objects.requireNonNull(var3);
                Intrinsics.checkNotNullParameter(type, "workoutNavigationType");
                // Wrapping the type in a Resource lets the observer consume it once.
                Resource var4 = new Resource(type);
                var3.getNavigationEvents().setValue(var4);
                break;
            case 1:
                // Mode 1 differs from mode 0 only in the type it posts.
                type = WorkoutNavigationType.CARDIO_SESSION;
                var10000 = this.fragment;
                TrainingViewModel var6 = ((TrainingFragment)var10000).getViewModel();
                Objects.requireNonNull(var6);
                Intrinsics.checkNotNullParameter(type, "workoutNavigationType");
                Resource var7 = new Resource(type);
                var6.getNavigationEvents().setValue(var7);
                break;
            case 2:
                var10000 = this.fragment;
                TrainingViewModel var17 = ((TrainingFragment)var10000).getViewModel();
                WorkoutData var9 = (WorkoutData)var17.getWorkoutDataSource().getValue();
                // Nothing is posted until workout data is loaded.
                if (var9 != null) {
                    // The list starts at the path's next workout (getWorkoutPaths), the one the
                    // dashboard's tip names: the beginner's next day. An empty list posts nothing.
                    int index = 0;
                    if (index < var9.getWorkouts().size()) {
                        WorkoutItem var11 = (WorkoutItem)var9.getWorkouts().get(index);
                        Resource var12 = new Resource(var11.getId());
                        var17.getWorkoutNumberEvents().setValue(var12);
                    }
                }
                break;
            default:
                throw null;
        }

    }
}
