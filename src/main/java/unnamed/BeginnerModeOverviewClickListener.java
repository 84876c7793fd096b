package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import app.shred.android.data.api.enums.TrainingIntensity;
import app.shred.android.data.repository.WorkoutCompletionRepository;
import app.shred.android.databinding.FragmentWorkoutBeginnerOverviewBinding;
import app.shred.android.logic.workout.beginnermode.BeginnerModeWorkoutOverviewViewModel;
import app.shred.android.logic.workout.beginnermode.ProgressSaveErrorConsumer;
import app.shred.android.logic.workout.beginnermode.ProgressSavedConsumer;
import app.shred.android.model.Training;
import app.shred.android.model.WorkoutProgress;
import app.shred.android.model.WorkoutStatusOld;
import app.shred.android.ui.workout.beginnermode.BeginnerModeWorkoutOverviewFragment;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/**
 * Click handler chosen by mode 0 to 3; other values throw NullPointerException. fragment must be a
 * BeginnerModeWorkoutOverviewFragment.
 */
public final class BeginnerModeOverviewClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;

    public BeginnerModeOverviewClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Object var10000;
        switch(this.mode) {
            case 0:
                // Mode 0 pairs the ten-minute selection with TrainingIntensity.MINI; mode 1 pairs
                // twenty minutes with REGULAR.
                var10000 = this.fragment;
                int var10 = BeginnerModeWorkoutOverviewFragment.DEFAULT_VALUE;
                ((BeginnerModeWorkoutOverviewFragment)var10000).selectTenMinutes();
                ((BeginnerModeWorkoutOverviewFragment)this.fragment).getViewModel().loadTraining(TrainingIntensity.MINI);
                break;
            case 1:
                var10000 = this.fragment;
                int var9 = BeginnerModeWorkoutOverviewFragment.DEFAULT_VALUE;
                ((BeginnerModeWorkoutOverviewFragment)var10000).selectTwentyMinutes();
                ((BeginnerModeWorkoutOverviewFragment)this.fragment).getViewModel().loadTraining(TrainingIntensity.REGULAR);
                break;
            case 2:
                var10000 = ((BeginnerModeWorkoutOverviewFragment)this.fragment).binding;
                Intrinsics.checkNotNull(var10000);

                Button var2 = ((FragmentWorkoutBeginnerOverviewBinding)var10000).startWorkoutButton;
                Intrinsics.checkNotNullExpressionValue(var2, "binding.startWorkoutButton");
                // INVISIBLE rather than GONE keeps the button's layout space, so surrounding
                // views do not move when the loading indicator shows.
                var2.setVisibility(View.INVISIBLE);
                var10000 = ((BeginnerModeWorkoutOverviewFragment)this.fragment).binding;
                Intrinsics.checkNotNull(var10000);

                ProgressBar var3 = ((FragmentWorkoutBeginnerOverviewBinding)var10000).loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(var3, "binding.loadingIndicator");
                var3.setVisibility(View.VISIBLE);
                BeginnerModeWorkoutOverviewViewModel var7 = ((BeginnerModeWorkoutOverviewFragment)this.fragment).getViewModel();
                Training var6 = var7.getTraining().getValue();
                // With no training loaded yet, no progress is created or saved.
                if (var6 != null) {
                    WorkoutProgress var4 = new WorkoutProgress(var6.getWorkout().getCircuitsModel().size());
                    var4.setBaseWorkoutId(var6.getWorkout().getId());
                    var4.setWorkoutName(var6.getWorkout().getLocalizedName());
                    var4.setBaseTrainingType(var6.getWorkout().getTrainingType());
                    var7.shredAppSettings.setWorkoutInProgress(true);
                    Calendar var5 = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(var5, "Calendar.getInstance()");
                    // Start time is stored in whole seconds; integer division truncates, e.g.
                    // 5,999 ms becomes 5.
                    var4.setWorkoutStartTime(var5.getTimeInMillis() / (long)1000);
                    var4.setBaseTrainingType(var6.getWorkout().getTrainingType());
                    var4.setWorkoutStatusOld(WorkoutStatusOld.REGULAR_IN_PROGRESS);
                    // All three indices start at 0: the first set of the first exercise of the
                    // first circuit.
                    var4.setCircuitIndex(0);
                    var4.setCircuitExerciseIndex(0);
                    var4.setSetIndex(0);
                    // Progress is put into settings before the repository save starts.
                    var7.shredAppSettings.saveWorkoutProgress(var4);
                    CompositeDisposable var11 = var7.disposables;
                    WorkoutCompletionRepository var15 = var7.workoutProgressRepository;
                    int var12 = var6.getWorkout().getId();
                    boolean var13 = false;
                    boolean var14 = false;
                    // The save passes the workout id and two false flags; success goes to
                    // ProgressSavedConsumer and failure to ProgressSaveErrorConsumer.
                    var11.add(var15.completeBaseWorkout(var4, var12, var13, var14).subscribe(new ProgressSavedConsumer(var7), new ProgressSaveErrorConsumer<>(var7)));
                }

                return;
            case 3:
                ((BeginnerModeWorkoutOverviewFragment)this.fragment).dismiss();
                break;
            default:
                throw null;
        }

    }
}
