/*
 * Handles the clicks on the beginner-mode workout overview screen. The mode given at construction
 * picks one of four actions: choose ten minutes and load a MINI training, choose twenty minutes
 * and load a REGULAR training, start the loaded training, or dismiss the screen. Starting replaces
 * the start button with the loading indicator and builds a WorkoutProgress that begins at the
 * first circuit, exercise and set. It then marks a workout as in progress, saves the progress in
 * the view model's settings, and submits it through the repository. The outcome of that submission
 * goes to the view model's saved and error consumers.
 */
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

public final class BeginnerModeOverviewClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 0 to 3 are handled, and any other value makes every click
     * throw.
     */
    public final int mode;
    /**
     * Held as Object but cast to BeginnerModeWorkoutOverviewFragment in every branch, so any other
     * type fails with ClassCastException on the first click.
     */
    public final Object fragment;

    public BeginnerModeOverviewClickListener(int mode, Object fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BeginnerModeWorkoutOverviewFragment fragment;
        switch(this.mode) {
            case 0:
                fragment = (BeginnerModeWorkoutOverviewFragment)this.fragment;
                // The fragment updates its own selection first, then the view model loads the
                // training for that length.
                fragment.selectTenMinutes();
                ((BeginnerModeWorkoutOverviewFragment)this.fragment).getViewModel().loadTraining(TrainingIntensity.MINI);
                break;
            case 1:
                fragment = (BeginnerModeWorkoutOverviewFragment)this.fragment;
                fragment.selectTwentyMinutes();
                ((BeginnerModeWorkoutOverviewFragment)this.fragment).getViewModel().loadTraining(TrainingIntensity.REGULAR);
                break;
            case 2:
                FragmentWorkoutBeginnerOverviewBinding buttonBinding = ((BeginnerModeWorkoutOverviewFragment)this.fragment).binding;
                // The binding is null once the fragment's view is gone, and checkNotNull then
                // throws instead of returning quietly.
                Intrinsics.checkNotNull(buttonBinding);

                Button startWorkoutButton = buttonBinding.startWorkoutButton;
                Intrinsics.checkNotNullExpressionValue(startWorkoutButton, "binding.startWorkoutButton");
                // INVISIBLE rather than GONE keeps the button's layout space, so surrounding
                // views do not move when the loading indicator shows.
                startWorkoutButton.setVisibility(View.INVISIBLE);
                FragmentWorkoutBeginnerOverviewBinding loadingBinding = ((BeginnerModeWorkoutOverviewFragment)this.fragment).binding;
                Intrinsics.checkNotNull(loadingBinding);

                ProgressBar loadingIndicator = loadingBinding.loadingIndicator;
                Intrinsics.checkNotNullExpressionValue(loadingIndicator, "binding.loadingIndicator");
                loadingIndicator.setVisibility(View.VISIBLE);
                BeginnerModeWorkoutOverviewViewModel viewModel = ((BeginnerModeWorkoutOverviewFragment)this.fragment).getViewModel();
                // Reads the training the view model currently holds. If none is loaded, nothing
                // below runs, but the button stays hidden and the indicator stays visible.
                Training training = viewModel.getTraining().getValue();
                if (training != null) {
                    // The progress is sized by the workout's circuit count, for example 4 circuits
                    // gives new WorkoutProgress(4).
                    WorkoutProgress progress = new WorkoutProgress(training.getWorkout().getCircuitsModel().size());
                    progress.setBaseWorkoutId(training.getWorkout().getId());
                    progress.setWorkoutName(training.getWorkout().getLocalizedName());
                    progress.setBaseTrainingType(training.getWorkout().getTrainingType());
                    // The in-progress flag is set in the settings before the progress itself is
                    // saved there.
                    viewModel.shredAppSettings.setWorkoutInProgress(true);
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
                    // The start time is stored in whole seconds. For example, 1,000,000,123 ms
                    // divided by 1000 gives 1,000,000 s, and the remainder is dropped.
                    progress.setWorkoutStartTime(calendar.getTimeInMillis() / (long)1000);
                    // Sets the same training type a second time, with no change in value.
                    progress.setBaseTrainingType(training.getWorkout().getTrainingType());
                    progress.setWorkoutStatusOld(WorkoutStatusOld.REGULAR_IN_PROGRESS);
                    // The cursor starts at circuit 0, exercise 0, set 0, which is the very first
                    // set of the workout.
                    progress.setCircuitIndex(0);
                    progress.setCircuitExerciseIndex(0);
                    progress.setSetIndex(0);
                    // The progress is saved locally before the repository call, so it is stored
                    // even if the network submission fails.
                    viewModel.shredAppSettings.saveWorkoutProgress(progress);
                    CompositeDisposable disposables = viewModel.disposables;
                    WorkoutCompletionRepository workoutProgressRepository = viewModel.workoutProgressRepository;
                    int workoutId = training.getWorkout().getId();
                    boolean updateWorkout = false;
                    boolean isInterrupted = false;
                    // Both flags are false. The subscription joins the view model's disposables so
                    // it ends with them. Success goes to ProgressSavedConsumer and failure to
                    // ProgressSaveErrorConsumer.
                    disposables.add(workoutProgressRepository.completeBaseWorkout(progress, workoutId, updateWorkout, isInterrupted).subscribe(new ProgressSavedConsumer(viewModel), new ProgressSaveErrorConsumer<>(viewModel)));
                }

                // Return has the same effect here as break, because nothing follows the switch.
                return;
            case 3:
                ((BeginnerModeWorkoutOverviewFragment)this.fragment).dismiss();
                break;
            default:
                // Throwing null raises a NullPointerException for an unhandled mode.
                throw null;
        }

    }
}
