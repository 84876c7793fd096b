/*
 * Handles clicks on an alternate-exercise row or its controls, with the action code picking one of
 * four behaviours and the other constructor arguments supplying the view holder and callbacks a
 * given code needs. Codes 0 and 1 report the neighbouring position to the previous or next
 * callback. Code 2 toggles a selection together with the save button, and code 3 passes the bound
 * exercise to the pick callback. Every field is an Object cast at click time, so each must have
 * the type its code casts it to.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.shred.android.data.entity.AlternateExercise;
import app.shred.android.presentation.adapter.AlternateExerciseAdapter;

import kotlin.jvm.functions.Function1;

public final class AlternateExerciseListener implements View.OnClickListener {
    public final int action;
    public final Object context;
    public final Object exercise;
    public final Object onNext;
    public final Object onPick;
    public final Object onPrevious;
    public final Object onSelected;
    /**
     * The position this listener was created for; code 2 compares it with the holder's current
     * position to decide whether the row becomes selected.
     */
    public final int position;
    public final Object state;

    public AlternateExerciseListener(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        this.action = i;
        this.position = i2;
        this.state = obj;
        this.onPrevious = obj2;
        this.onNext = obj3;
        this.context = obj4;
        this.onSelected = obj5;
        this.onPick = obj6;
        this.exercise = obj7;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Code 0 sends the holder's position minus one and code 1 sends it plus one, both read at
        // click time, e.g. holder position 4 gives 3 or 5.
        if (i != 0) {
            if (i != 1) {
                // Code 2: when the holder's current position differs from the stored one, it shows
                // the save button and reports the current position to onSelected; when they match,
                // it hides the button and reports -1.
                if (i != 2) {
                    if (i == 3) {
                        ((Function1) this.onPick).invoke((AlternateExercise) this.exercise);
                        return;
                    }
                    // Codes outside 0 to 3 throw a NullPointerException.
                    throw null;
                } else if (((AlternateExerciseAdapter.AlternateExerciseViewHolder) this.state).getPosition() != this.position) {
                    ((AlternateExerciseAdapter.AlternateExerciseViewHolder) this.state).showSaveButton((Context) this.context);
                    ((Function1) this.onSelected).invoke(Integer.valueOf(((AlternateExerciseAdapter.AlternateExerciseViewHolder) this.state).getPosition()));
                } else {
                    ((AlternateExerciseAdapter.AlternateExerciseViewHolder) this.state).hideSaveButton();
                    ((Function1) this.onSelected).invoke(-1);
                }
            } else {
                ((Function1) this.onNext).invoke(Integer.valueOf(((AlternateExerciseAdapter.AlternateExerciseViewHolder) this.state).getPosition() + 1));
            }
        } else {
            ((Function1) this.onPrevious).invoke(Integer.valueOf(((AlternateExerciseAdapter.AlternateExerciseViewHolder) this.state).getPosition() - 1));
        }
    }
}
