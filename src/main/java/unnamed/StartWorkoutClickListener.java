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

/**
 * Click handler: mode 0 goes back, 1 posts navigation, 2 starts the workout; other modes throw
 * NullPointerException.
 */
public final class StartWorkoutClickListener implements View.OnClickListener {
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
                WorkoutNavigationType var4 = ((StartWorkoutFragment)this.fragment).getStartWorkoutViewModel().getNavigationType();
                // Only CARDIO_SESSION keeps its own type with flag true; every other navigation
                // type becomes PATH_WORKOUT with flag false.
                if (var4 == WorkoutNavigationType.CARDIO_SESSION) {
                    ((StartWorkoutFragment)this.fragment).getWorkoutViewModel().postNavigationWithFlag(WorkoutNavigationType.CARDIO_SESSION, true);
                } else {
                    ((StartWorkoutFragment)this.fragment).getWorkoutViewModel().postNavigationWithFlag(WorkoutNavigationType.PATH_WORKOUT, false);
                }
                break;
            case 2:
                WorkoutViewModel var3 = ((StartWorkoutFragment)this.fragment).getWorkoutViewModel();
                WorkoutConfigurationType var2 = (WorkoutConfigurationType)var3.getTrainingEnvironment().getValue();
                // The training plan is saved only when a training environment is set, and this
                // runs even when no training is loaded.
                if (var2 != null) {
                    var3.getShredAppSettings().setTrainingPlan(TrainingPlan.Companion.toTrainingPlan((WorkoutConfigurationType)var2));
                }

                var3 = ((StartWorkoutFragment)this.fragment).getWorkoutViewModel();
                Training var5 = (Training)var3.getCurrentTraining().getValue();
                // Without a current training nothing else happens and the workout is not marked in
                // progress.
                if (var5 != null) {
                    WorkoutProgress var10000 = var3.workoutProgress;
                    // workoutProgress is a late-initialized property re-read before each use;
                    // reading it unset throws UninitializedPropertyAccessException.
                    if (var10000 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    var10000.setBaseWorkoutId(var5.getWorkout().getId());
                    var10000 = var3.workoutProgress;
                    if (var10000 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    var10000.setWorkoutName(var5.getWorkout().getLocalizedName());
                    var10000 = var3.workoutProgress;
                    if (var10000 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    var10000.setBaseTrainingType(var5.getWorkout().getTrainingType());
                    var3.getShredAppSettings().setWorkoutInProgress(true);
                    var10000 = var3.workoutProgress;
                    if (var10000 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
                    // Start time is kept in whole seconds, e.g. 5,999 ms gives 5.
                    var10000.setWorkoutStartTime(calendar.getTimeInMillis() / (long)1000);
                    TrainingType var10 = var5.getWorkout().getTrainingType();
                    var10000 = var3.workoutProgress;
                    if (var10000 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                    }

                    var10000.setBaseTrainingType((TrainingType)var10);
                    // The cardio check decides both the status and which follow-up runs.
                    boolean var9 = TrainingType.Companion.isCardioTraining((TrainingType)var10);
                    WorkoutProgress var6;
                    if (var9) {
                        var10000 = var3.workoutProgress;
                        if (var10000 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        }

                        var10000.setWorkoutStatusOld(WorkoutStatusOld.CARDIO_IN_PROGRESS);
                        var3.saveProgress();
                        // Cardio calls saveProgress and signals pendingActionSignal but makes no
                        // repository save.
                        var3.getPendingActionSignal().setValue(new Resource(true));
                    } else {
                        var10000 = var3.workoutProgress;
                        if (var10000 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        }

                        var10000.setWorkoutStatusOld(WorkoutStatusOld.REGULAR_IN_PROGRESS);
                        // The regular path signals sessionEndSignal, passes the progress to
                        // progressLiveData, calls saveProgress, then also saves through the
                        // repository.
                        var3.getSessionEndSignal().setValue(new Resource(true));
                        MutableLiveData<WorkoutProgress> var11 = var3.getProgressLiveData();
                        var6 = var3.workoutProgress;
                        if (var6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        }

                        var11.setValue(var6);
                        var3.saveProgress();
                        CompositeDisposable var12 = var3.getDisposables();
                        WorkoutCompletionRepository var13 = var3.getWorkoutProgressRepository();
                        var6 = var3.workoutProgress;
                        if (var6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("workoutProgress");
                        }

                        Object var14 = var3.getCurrentTraining().getValue();
                        // currentTraining is read again here and must still be non-null, otherwise
                        // checkNotNull throws NullPointerException.
                        Intrinsics.checkNotNull(var14);
                        int var7 = ((Training)var14).getWorkout().getId();
                        boolean var8 = false;
                        boolean var16 = false;
                        // Success goes to NoOpAction and failure to ResetErrorLogger.
                        var12.add(var13.completeBaseWorkout(var6, var7, var8, var16).subscribe(NoOpAction.INSTANCE, ResetErrorLogger.INSTANCE));
                    }
                }
                break;
            default:
                throw null;
        }

    }
}
