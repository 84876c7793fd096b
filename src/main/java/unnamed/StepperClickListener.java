/*
 * Serves four clicks on an alternate-exercise row, and kind chooses which stored callback runs.
 * Kinds 0 and 1 pass a neighbouring position to onDecrement or onIncrement. Kind 2 toggles the row
 * between the save button and info and reports the selection, and kind 3 passes the stored item to
 * onItemClick. Each kind reads only the fields it needs, so the others may hold anything. Any
 * other kind throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.workout.alternate.AlternateExerciseAdapter.AlternateExerciseViewHolder;
import app.workout.alternate.WorkoutExerciseOptionsUiModel.AlternateExerciseOptionUiModel;

import kotlin.jvm.functions.Function1;
public final class StepperClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A position fixed when the listener is built; only kind 2 reads it, comparing it with the
     * live adapter position on each click.
     */
    public final int position;
    public final Object viewHolder;
    /**
     * Each callback is cast to Function1 at click time and given a boxed Integer.
     */
    public final Object onDecrement;
    public final Object onIncrement;
    /**
     * Passed to showSaveButton in kind 2.
     */
    public final Object context;
    public final Object onSelectionChanged;
    public final Object onItemClick;
    public final Object item;

    public StepperClickListener(int kind, int position, Object viewHolder, Object onDecrement, Object onIncrement, Object context, Object onSelectionChanged, Object onItemClick, Object item) {
        super();
        this.kind = kind;
        this.position = position;
        this.viewHolder = viewHolder;
        this.onDecrement = onDecrement;
        this.onIncrement = onIncrement;
        this.context = context;
        this.onSelectionChanged = onSelectionChanged;
        this.onItemClick = onItemClick;
        this.item = item;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Kinds 0 and 1 report getBindingAdapterPosition() minus or plus one, so 3 becomes 2 or 4.
        // No bounds are applied here.
        int kind = this.kind;
        if(kind != 0) {
            if(kind != 1) {
                if(kind != 2) {
                    if(kind != 3) {
                        throw null;
                    }
                    else {
                        Function1 onItemClick = (Function1)this.onItemClick;
                        AlternateExerciseOptionUiModel item = (AlternateExerciseOptionUiModel)this.item;
                        // The item stored at construction is passed as it is.
                        onItemClick.invoke(item);
                    }
                }
                else {
                    AlternateExerciseViewHolder holder = (AlternateExerciseViewHolder)this.viewHolder;
                    Context context = (Context)this.context;
                    int position = this.position;
                    Function1 onSelectionChanged = (Function1)this.onSelectionChanged;
                    // If getBindingAdapterPosition() differs from the bound position, the save
                    // button shows and it is reported. If they are equal, info shows and -1 is
                    // reported. Clicking the same row again therefore clears the selection.
                    if(holder.getBindingAdapterPosition() != position) {
                        holder.showSaveButton(context);
                        // getBindingAdapterPosition() is read a second time for the reported
                        // value.
                        onSelectionChanged.invoke(Integer.valueOf(holder.getBindingAdapterPosition()));
                    }
                    else {
                        holder.showInfo();
                        onSelectionChanged.invoke(Integer.valueOf(-1));
                    }
                }
            }
            else {
                ((Function1)this.onIncrement).invoke(Integer.valueOf(((AlternateExerciseViewHolder)this.viewHolder).getBindingAdapterPosition() + 1));
            }
        }
        else {
            ((Function1)this.onDecrement).invoke(Integer.valueOf(((AlternateExerciseViewHolder)this.viewHolder).getBindingAdapterPosition() - 1));
        }
    }
}
