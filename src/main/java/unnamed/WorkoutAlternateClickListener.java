/*
 * Handles the buttons of an ExerciseOptionsBottomSheet through six action codes. Codes 0 and 1
 * switch between the binding's root and sheetRoot containers. Codes 2 and 3 send select and save
 * actions for the chosen alternate, and codes 4 and 5 both send Close on the sheet's action
 * channel. The owner is stored as Object and cast on each click, so it must be an
 * ExerciseOptionsBottomSheet for every code used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import app.shred.android.databinding.ExerciseLogBinding;
import app.workout.alternate.ExerciseOptionsBottomSheet;
import app.workout.alternate.WorkoutExerciseOptionsAction;
import app.shred.android.feature.workout.circuit.alternate.model.AlternateOption;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutAlternateClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public WorkoutAlternateClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Codes 4 and 5 behave identically, each sending Close.
                        if (i == 4) {
                            ((ExerciseOptionsBottomSheet) this.owner).actionChannel.send(WorkoutExerciseOptionsAction.Close.INSTANCE);
                        } else if (i == 5) {
                            ((ExerciseOptionsBottomSheet) this.owner).actionChannel.send(WorkoutExerciseOptionsAction.Close.INSTANCE);
                        } else {
                            // Negative codes or codes above 5 throw a NullPointerException.
                            throw null;
                        }
                    } else {
                        ExerciseOptionsBottomSheet sheet = (ExerciseOptionsBottomSheet) this.owner;
                        // Nothing is sent while no alternate is chosen, so the save button has no
                        // effect until selectedAlternate is set.
                        AlternateOption selected = sheet.selectedAlternate;
                        if (selected != null) {
                            sheet.actionChannel.send(new WorkoutExerciseOptionsAction.SaveAlternate(selected.id));
                        }
                    }
                } else {
                    ExerciseOptionsBottomSheet sheet = (ExerciseOptionsBottomSheet) this.owner;
                    // SelectAlternate carries only the id; as with save, a null selection sends
                    // nothing.
                    AlternateOption selected = sheet.selectedAlternate;
                    if (selected != null) {
                        sheet.actionChannel.send(new WorkoutExerciseOptionsAction.SelectAlternate(selected.id));
                    }
                }
            } else {
                ExerciseLogBinding chooseBinding = ((ExerciseOptionsBottomSheet) this.owner).binding;
                // binding is nullable, and checkNotNull throws a NullPointerException if it is
                // null when the click arrives.
                Intrinsics.checkNotNull(chooseBinding);
                // Hides sheetRoot and shows root, the reverse of code 0.
                ViewGroup chooseAlternateContainer = chooseBinding.sheetRoot;
                Intrinsics.checkNotNullExpressionValue(chooseAlternateContainer, "binding.chooseAlternateContainer");
                chooseAlternateContainer.setVisibility(View.GONE);
                ExerciseLogBinding availableBinding = ((ExerciseOptionsBottomSheet) this.owner).binding;
                Intrinsics.checkNotNull(availableBinding);
                ViewGroup alternateAvailableContainer = availableBinding.root;
                Intrinsics.checkNotNullExpressionValue(alternateAvailableContainer, "binding.alternateAvailableContainer");
                alternateAvailableContainer.setVisibility(View.VISIBLE);
            }
        } else if (!((ExerciseOptionsBottomSheet) this.owner).uiModel.alternateExercises.isEmpty()) {
            ExerciseLogBinding availableBinding = ((ExerciseOptionsBottomSheet) this.owner).binding;
            Intrinsics.checkNotNull(availableBinding);
            ViewGroup alternateAvailableContainer = availableBinding.root;
            Intrinsics.checkNotNullExpressionValue(alternateAvailableContainer, "binding.alternateAvailableContainer");
            alternateAvailableContainer.setVisibility(View.GONE);
            ExerciseLogBinding chooseBinding = ((ExerciseOptionsBottomSheet) this.owner).binding;
            Intrinsics.checkNotNull(chooseBinding);
            ViewGroup chooseAlternateContainer = chooseBinding.sheetRoot;
            Intrinsics.checkNotNullExpressionValue(chooseAlternateContainer, "binding.chooseAlternateContainer");
            chooseAlternateContainer.setVisibility(View.VISIBLE);
        }
    }
}
