/*
 * Handles the buttons on the start-workout screen. Mode 0 goes back through the activity. Mode 1
 * posts navigation to a cardio session or a path workout, chosen by the start view model's
 * navigation type. Mode 2 starts the current training. It stores the training plan, fills in the
 * view model's shared workoutProgress from the training, marks a workout as in progress and stamps
 * the start time. After that, cardio and regular trainings take separate paths.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.disposables.CompositeDisposable;
import app.shred.android.data.api.enums.TrainingPlan;
import app.shred.android.data.api.enums.TrainingType;
import app.shred.android.data.repository.WorkoutCompletionRepository;
import app.shred.android.logic.workout.callbacks.NoOpAction;
import app.shred.android.logic.workout.callbacks.ResetErrorLogger;
import app.shred.android.logic.workout.callbacks.WorkoutConfigurationType;
import app.shred.android.logic.workout.WorkoutViewModel;
import app.shred.android.model.Training;
import app.shred.android.model.WorkoutNavigationType;
import app.shred.android.model.WorkoutProgress;
import app.shred.android.model.WorkoutStatusOld;
import app.shred.android.ui.workout.StartWorkoutFragment;
import app.shred.android.util.event.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class StartWorkoutClickListener implements View.OnClickListener {
    /**
     * Only 0 to 2 are handled, and any other value throws NullPointerException.
     */
    public final int mode;
    public final Object fragment;

    public StartWorkoutClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                ((StartWorkoutFragment)this.fragment).requireActivity().onBackPressed();
                break;
            case 1:
                WorkoutNavigationType navigationType = ((StartWorkoutFragment)this.fragment).getStartWorkoutViewModel().getNavigationType();
                // Any navigation type other than CARDIO_SESSION posts PATH_WORKOUT. The flag is
                // true only for the cardio session.
                if (navigationType == WorkoutNavigationType.CARDIO_SESSION) {
                    ((StartWorkoutFragment)this.fragment).getWorkoutViewModel().postNavigationWithFlag(WorkoutNavigationType.CARDIO_SESSION, true);
                } else {
                    ((StartWorkoutFragment)this.fragment).getWorkoutViewModel().postNavigationWithFlag(WorkoutNavigationType.PATH_WORKOUT, false);
                }
                break;
            case 2:
                WorkoutViewModel workoutViewModel = ((StartWorkoutFragment)this.fragment).getWorkoutViewModel();
                WorkoutConfigurationType trainingEnvironment = (WorkoutConfigurationType)workoutViewModel.getTrainingEnvironment().getValue();
                // With no environment set, the stored training plan is left as it was.
                if (trainingEnvironment != null) {
                    workoutViewModel.getShredAppSettings().setTrainingPlan(TrainingPlan.Companion.toTrainingPlan((WorkoutConfigurationType)trainingEnvironment));
                }

                workoutViewModel = ((StartWorkoutFragment)this.fragment).getWorkoutViewModel();
                Training training = (Training)workoutViewModel.getCurrentTraining().getValue();
                // Without a current training, mode 2 changes only the training plan.
                if (training != null) {
                    WorkoutProgress progress = workoutViewModel.workoutProgress;
                    // workoutProgress is a lateinit property, so each read is checked again here.
                    // An uninitialised one throws UninitializedPropertyAccessException at the
                    // first read.
                    if (progress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    progress.setBaseWorkoutId(training.getWorkout().getId());
                    progress = workoutViewModel.workoutProgress;
                    if (progress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    progress.setWorkoutName(training.getWorkout().getLocalizedName());
                    progress = workoutViewModel.workoutProgress;
                    if (progress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    progress.setBaseTrainingType(training.getWorkout().getTrainingType());
                    // The in-progress flag is set before the status and the save, the same order
                    // the beginner overview uses.
                    workoutViewModel.getShredAppSettings().setWorkoutInProgress(true);
                    progress = workoutViewModel.workoutProgress;
                    if (progress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
                    // The start time is in seconds, for example 1,000,000,123 ms becomes
                    // 1,000,000.
                    progress.setWorkoutStartTime(calendar.getTimeInMillis() / (long)1000);
                    TrainingType trainingType = training.getWorkout().getTrainingType();
                    progress = workoutViewModel.workoutProgress;
                    if (progress == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    progress.setBaseTrainingType((TrainingType)trainingType);
                    // The training type alone decides between the cardio path and the regular path
                    // below.
                    boolean isCardio = TrainingType.Companion.isCardioTraining((TrainingType)trainingType);
                    WorkoutProgress workoutProgress;
                    if (isCardio) {
                        progress = workoutViewModel.workoutProgress;
                        if (progress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        }

                        // The cardio path saves the progress and signals the pending action with
                        // Resource(true), but makes no repository call.
                        progress.setWorkoutStatusOld(WorkoutStatusOld.CARDIO_IN_PROGRESS);
                        workoutViewModel.saveProgress();
                        workoutViewModel.getPendingActionSignal().setValue(new Resource(true));
                    } else {
                        progress = workoutViewModel.workoutProgress;
                        if (progress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        }

                        progress.setWorkoutStatusOld(WorkoutStatusOld.REGULAR_IN_PROGRESS);
                        // The regular path signals the end of the session first, then publishes
                        // the progress to its LiveData and saves it.
                        workoutViewModel.getSessionEndSignal().setValue(new Resource(true));
                        MutableLiveData<WorkoutProgress> progressLiveData = workoutViewModel.getProgressLiveData();
                        workoutProgress = workoutViewModel.workoutProgress;
                        if (workoutProgress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        }

                        progressLiveData.setValue(workoutProgress);
                        workoutViewModel.saveProgress();
                        CompositeDisposable disposables = workoutViewModel.getDisposables();
                        WorkoutCompletionRepository workoutProgressRepository = workoutViewModel.getWorkoutProgressRepository();
                        workoutProgress = workoutViewModel.workoutProgress;
                        if (workoutProgress == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        }

                        Training currentTraining = workoutViewModel.getCurrentTraining().getValue();
                        // The current training is read again from the LiveData, and checkNotNull
                        // throws if it has been cleared since the check above.
                        Intrinsics.checkNotNull(currentTraining);
                        int workoutId = currentTraining.getWorkout().getId();
                        boolean updateWorkout = false;
                        boolean isInterrupted = false;
                        // Both flags are false. Success is ignored through NoOpAction and errors
                        // go to ResetErrorLogger. The subscription is added to the view model's
                        // disposables.
                        disposables.add(workoutProgressRepository.completeBaseWorkout(workoutProgress, workoutId, updateWorkout, isInterrupted).subscribe(NoOpAction.INSTANCE, ResetErrorLogger.INSTANCE));
                    }
                }
                break;
            default:
                throw null;
        }

    }
}
