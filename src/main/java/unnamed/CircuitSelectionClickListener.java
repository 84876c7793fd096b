/*
 * Handles two buttons on CircuitSelectionFragment that act on the shared WorkoutViewModel and its
 * workoutProgress. Kind 0 moves the workout to another circuit that is not DONE. It searches
 * forward from the current circuit, then wraps to the start, and publishes the changed progress.
 * Kind 1 either opens the in-progress screen for cardio, or posts the circuit-finished signal,
 * sets the status to REGULAR_IN_PROGRESS, publishes and saves the progress, and sends a completion
 * request whose subscription goes into the view model's CompositeDisposable. Every read of
 * workoutProgress is checked and throws UninitializedPropertyAccessException if it is null.
 */
package unnamed;

import android.view.View;

import app.shred.android.data.repository.WorkoutCompletionRepository;
import app.shred.android.logic.workout.WorkoutViewModel;
import app.shred.android.logic.workout.callbacks.ExerciseErrorLogger;
import app.shred.android.logic.workout.callbacks.NoOpCompletionAction;
import app.shred.android.model.CircuitStatus;
import app.shred.android.model.Training;
import app.shred.android.model.WorkoutProgress;
import app.shred.android.model.WorkoutStatusOld;
import app.shred.android.ui.workout.CircuitSelectionFragment;
import app.shred.android.util.event.Resource;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

public final class CircuitSelectionClickListener implements View.OnClickListener {
    /**
     * 0 selects another circuit and 1 finishes the circuit; other values throw
     * NullPointerException.
     */
    public final int kind;
    public final Object fragment;

    public CircuitSelectionClickListener(int kind, Object fragment) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                throw null;
            }

            CircuitSelectionFragment fragment = (CircuitSelectionFragment)this.fragment;
            // Cardio workouts skip all progress handling and only navigate.
            if(fragment.isCardio()) {
                CircuitSelectionFragment.navigateToWorkoutInProgress(fragment);
            }
            else {
                WorkoutViewModel model = fragment.getWorkoutViewModel();
                // With no progress set, a non-cardio click does nothing at all: no signal, no save
                // and no request.
                if(model.workoutProgress != null) {
                    // A fresh Resource wrapping TRUE is posted on each click, so observers get a
                    // new one-shot event even if the previous one was also TRUE.
                    model.getCircuitFinishedSignal().setValue(new Resource<>(Boolean.TRUE));
                    WorkoutProgress progress = model.workoutProgress;
                    if(progress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        throw null;
                    }

                    progress.setWorkoutStatusOld(WorkoutStatusOld.REGULAR_IN_PROGRESS);
                    MutableLiveData<WorkoutProgress> progressLiveData = model.getProgressLiveData();
                    WorkoutProgress currentProgress = model.workoutProgress;
                    if(currentProgress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        throw null;
                    }

                    progressLiveData.setValue(currentProgress);
                    // The progress is saved after the new status is published; the completion
                    // request below sends the same progress object.
                    model.saveProgress();
                    CompositeDisposable disposables = model.getDisposables();
                    WorkoutCompletionRepository repository = model.getWorkoutProgressRepository();
                    WorkoutProgress savedProgress = model.workoutProgress;
                    if(savedProgress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        throw null;
                    }

                    Object training = model.getCurrentTraining().getValue();
                    // Throws if there is no current training, after the progress has already been
                    // changed and saved.
                    Intrinsics.checkNotNull(training);
                    // The arguments are the progress, the current workout's id, true and false.
                    // The first consumer receives success and the second receives errors, and the
                    // returned disposable is added to the view model's CompositeDisposable.
                    disposables.add(repository.completeBaseWorkout(savedProgress, ((Training)training).getWorkout().getId(), true, false).subscribe(NoOpCompletionAction.INSTANCE, ExerciseErrorLogger.INSTANCE));
                }
            }
            return;
        }

        CircuitSelectionFragment fragment = (CircuitSelectionFragment)this.fragment;
        WorkoutViewModel model = fragment.getWorkoutViewModel();
        WorkoutProgress progress = model.workoutProgress;
        if(progress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
            throw null;
        }

        // Look for the next unfinished circuit after the current one
        int index = progress.getCircuitIndex() + 1;
        WorkoutProgress statusProgress = model.workoutProgress;
        if(statusProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
            throw null;
        }

        // Example with statuses [DONE, open, DONE, open] and current index 1: index 2 is DONE and
        // skipped, so index 3 is chosen. From current index 3 the search starts at 4, which equals
        // the length, so this loop ends and the wrap-around search below picks index 1.
        int length = statusProgress.getCircuitStatuses().length;
        while(index < length) {
            WorkoutProgress checkedProgress = model.workoutProgress;
            if(checkedProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                throw null;
            }

            if(checkedProgress.getCircuitStatuses()[index] == CircuitStatus.DONE) {
                ++index;
                continue;
            }

            WorkoutProgress indexProgress = model.workoutProgress;
            if(indexProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                throw null;
            }

            // The exercise and set indexes are reset to 0, so the chosen circuit starts from its
            // first exercise and first set.
            indexProgress.setCircuitIndex(index);
            WorkoutProgress exerciseProgress = model.workoutProgress;
            if(exerciseProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                throw null;
            }

            exerciseProgress.setCircuitExerciseIndex(0);
            WorkoutProgress setProgress = model.workoutProgress;
            if(setProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                throw null;
            }

            setProgress.setSetIndex(0);
            MutableLiveData<WorkoutProgress> progressLiveData = model.getProgressLiveData();
            WorkoutProgress updatedProgress = model.workoutProgress;
            if(updatedProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                throw null;
            }

            // Publishing the same progress object is what tells observers about the new indexes;
            // returning here skips the wrap-around search.
            progressLiveData.setValue(updatedProgress);
            return;
        }

        // Otherwise wrap around to the first unfinished circuit before the current one
        WorkoutProgress currentProgress = model.workoutProgress;
        if(currentProgress == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
            throw null;
        }

        // The search stops before the current index, so the current circuit is never chosen again.
        // If every other circuit is DONE, neither loop finds one and nothing is changed or
        // published.
        int circuitIndex = currentProgress.getCircuitIndex();
        for(int earlierIndex = 0; earlierIndex < circuitIndex; earlierIndex++) {
            WorkoutProgress checkedProgress = model.workoutProgress;
            if(checkedProgress == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                throw null;
            }

            if(checkedProgress.getCircuitStatuses()[earlierIndex] != CircuitStatus.DONE) {
                WorkoutProgress indexProgress = model.workoutProgress;
                if(indexProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    throw null;
                }

                indexProgress.setCircuitIndex(earlierIndex);
                WorkoutProgress exerciseProgress = model.workoutProgress;
                if(exerciseProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    throw null;
                }

                exerciseProgress.setCircuitExerciseIndex(0);
                WorkoutProgress setProgress = model.workoutProgress;
                if(setProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    throw null;
                }

                setProgress.setSetIndex(0);
                MutableLiveData<WorkoutProgress> progressLiveData = model.getProgressLiveData();
                WorkoutProgress updatedProgress = model.workoutProgress;
                if(updatedProgress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    throw null;
                }

                progressLiveData.setValue(updatedProgress);
                return;
            }
        }
    }
}
