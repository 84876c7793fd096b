/*
 * Reacts to a choice in a SelectableGroupLayout on the start-workout screen by updating the
 * fragment's WorkoutViewModel and starting a load. Mode 0 parses the selected string as a
 * TrainingType, and mode 1 parses it as a TrainingIntensity. Both modes set the view model's
 * training-loading flag first. They then call loadCardioWorkout when the relevant training type is
 * cardio, and otherwise call loadTraining with the current training environment.
 */
package unnamed;

import app.shred.android.data.api.enums.TrainingIntensity;
import app.shred.android.data.api.enums.TrainingType;
import app.shred.android.logic.workout.WorkoutViewModel;
import app.shred.android.ui.views.SelectableGroupLayout;
import app.shred.android.ui.workout.StartWorkoutFragment;
import app.shred.android.util.event.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SelectionListener implements SelectableGroupLayout.OnSelectListener {
    public final int mode;
    /**
     * Cast to StartWorkoutFragment in both modes, so any other object fails with a
     * ClassCastException on the first selection.
     */
    public final Object target;

    public SelectionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 handles a training type selection, mode 1 a training intensity selection.
    @Override
    public final void onSelect(String value) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // A mode other than 0 or 1 raises a NullPointerException through throw null.
                throw null;
            }
            StartWorkoutFragment this$0 = (StartWorkoutFragment)this.target;
            StartWorkoutFragment.Companion companion = StartWorkoutFragment.Companion;
            WorkoutViewModel workoutViewModel = this$0.getWorkoutViewModel();
            TrainingIntensity intensity = TrainingIntensity.Companion.fromString(value);
            // The loading flag is posted wrapped in a Resource before the intensity is stored or
            // any load starts.
            workoutViewModel.getTrainingLoading().setValue(new Resource<>(Boolean.TRUE));
            workoutViewModel.getIntensity().setValue(intensity);
            // The gym training type is read from the view model here, not from this selection.
            // When that type is null, the code falls through to loadTraining.
            if (workoutViewModel.getGymTrainingType().getValue() != null && TrainingType.Companion.isCardioTraining(workoutViewModel.getGymTrainingType().getValue())) {
                workoutViewModel.loadCardioWorkout();
            } else {
                workoutViewModel.loadTraining(workoutViewModel.getTrainingEnvironment().getValue());
            }
        } else {
            StartWorkoutFragment this$0 = (StartWorkoutFragment)this.target;
            StartWorkoutFragment.Companion companion = StartWorkoutFragment.Companion;
            WorkoutViewModel workoutViewModel = this$0.getWorkoutViewModel();
            TrainingType trainingType = TrainingType.Companion.fromString(value);
            Objects.requireNonNull(workoutViewModel);
            // A string that fromString cannot map to a type fails here, before the loading flag is
            // touched.
            Intrinsics.checkNotNull(trainingType, "type");
            workoutViewModel.getTrainingLoading().setValue(new Resource<>(Boolean.TRUE));
            workoutViewModel.manageTrainingType(trainingType, true);
            if (TrainingType.Companion.isCardioTraining(trainingType)) {
                // The cardio style is derived from the chosen type and set before
                // loadCardioWorkout runs. Non-cardio types leave the style unchanged.
                workoutViewModel.setCardioStyle(TrainingType.Companion.toCardioStyle(trainingType));
                workoutViewModel.loadCardioWorkout();
            } else {
                workoutViewModel.loadTraining(workoutViewModel.getTrainingEnvironment().getValue());
            }
        }
    }
}
