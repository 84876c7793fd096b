/*
 * Dispatches a click to one of eight behaviours of an ExerciseOptionsFragment, chosen by the
 * action code fixed at construction, so one class serves many buttons. Codes 0 and 1 swap which of
 * two binding containers is visible. Codes 2 and 3 show a loading state before telling the view
 * model whether alternates are visible. Codes 4 and 5 run the log-exercise callback and then close
 * the sheet, and codes 6 and 7 step the fragment's page counter. The owner is stored as Object and
 * cast on each click, so it must be an ExerciseOptionsFragment for every code used.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import app.shred.android.ui.workout.callbacks.ExerciseOptionsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class AlternateExerciseClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 7 are handled, and any other value reaches throw
     * null, which throws a NullPointerException.
     */
    public final int action;
    public final Object owner;

    public AlternateExerciseClickListener(int i, Object obj) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        // Starts true so that a null list is treated like an empty one; only a non-null, non-empty
        // list clears it.
        boolean isEmpty = true;
        switch (this.action) {
            case 0: {
                Collection collection = ((ExerciseOptionsFragment) this.owner).getViewModel().alternateExercises;
                if (!(collection == null || collection.isEmpty())) {
                    isEmpty = false;
                }
                // With no alternates the click does nothing, and whichever container is showing
                // stays as it is.
                if (!isEmpty) {
                    // Hides the binding's root and shows sheetRoot; case 1 does the reverse, so
                    // the two codes toggle the pair back and forth.
                    ViewGroup alternateAvailableContainer = ExerciseOptionsFragment.getBinding((ExerciseOptionsFragment) this.owner).root;
                    Intrinsics.checkNotNullExpressionValue(alternateAvailableContainer, "binding.alternateAvailableContainer");
                    alternateAvailableContainer.setVisibility(View.GONE);
                    ViewGroup chooseAlternateContainer = ExerciseOptionsFragment.getBinding((ExerciseOptionsFragment) this.owner).sheetRoot;
                    Intrinsics.checkNotNullExpressionValue(chooseAlternateContainer, "binding.chooseAlternateContainer");
                    chooseAlternateContainer.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 1: {
                ViewGroup chooseAlternateContainer = ExerciseOptionsFragment.getBinding((ExerciseOptionsFragment) this.owner).sheetRoot;
                Intrinsics.checkNotNullExpressionValue(chooseAlternateContainer, "binding.chooseAlternateContainer");
                chooseAlternateContainer.setVisibility(View.GONE);
                ViewGroup alternateAvailableContainer = ExerciseOptionsFragment.getBinding((ExerciseOptionsFragment) this.owner).root;
                Intrinsics.checkNotNullExpressionValue(alternateAvailableContainer, "binding.alternateAvailableContainer");
                alternateAvailableContainer.setVisibility(View.VISIBLE);
                return;
            }
            case 2:
                // The loading state is shown first, then false is passed to setAlternatesVisible;
                // case 3 is identical but passes true.
                ExerciseOptionsFragment.showLoadingState((ExerciseOptionsFragment) this.owner);
                ((ExerciseOptionsFragment) this.owner).getViewModel().setAlternatesVisible(false);
                return;
            case 3:
                ExerciseOptionsFragment.showLoadingState((ExerciseOptionsFragment) this.owner);
                ((ExerciseOptionsFragment) this.owner).getViewModel().setAlternatesVisible(true);
                return;
            case 4:
                ((ExerciseOptionsFragment) this.owner).onLogExerciseClicked.invoke();
                ((ExerciseOptionsFragment) this.owner).closeSheet();
                return;
            case 5:
                ((ExerciseOptionsFragment) this.owner).onLogExerciseClicked.invoke();
                ((ExerciseOptionsFragment) this.owner).closeSheet();
                return;
            case 6: {
                ExerciseOptionsFragment fragment = (ExerciseOptionsFragment) this.owner;
                // Pre-increment writes the new index back into currentPage before showPage reads
                // it, e.g. currentPage 2 becomes 3 and page 3 is shown; no range check happens in
                // this listener.
                fragment.showPage(++fragment.currentPage);
                return;
            }
            case 7: {
                ExerciseOptionsFragment fragment = (ExerciseOptionsFragment) this.owner;
                // Mirror of case 6: currentPage 3 becomes 2, is stored, and page 2 is shown.
                fragment.showPage(--fragment.currentPage);
                return;
            }
            default:
                throw null;
        }
    }
}
