/*
 * Binds the exercise video screen. The constructor builds a view array from sViewsWithIds, passes
 * slots 1 to 25 to ExerciseVideoBindingBase in that class's parameter order, and keeps slot 0 as
 * rootLayout. It declares no variables and observes no fields, so dirtyFlags is its only state:
 * i() sets it, h() reports it as pending while non-zero, and e() clears it without updating any
 * view.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.shred.android.R;
import app.shred.android.ui.views.ExerciseVideoView;
import app.shred.android.ui.views.TooltipHintView;
import support.binding.BindingComponent;

public class ExerciseVideoScreenBinding extends ExerciseVideoBindingBase {

    /**
     * Each entry assigns a layout id to one slot of the bindings array. Slot 0 is reserved for the
     * root, so with 25 entries numbered 1 to 25 the size passed below is 26.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.overlay_background_view, 1);
        sViewsWithIds.put(R.id.video_bottom_guideline, 2);
        sViewsWithIds.put(R.id.exercise_video_view, 3);
        sViewsWithIds.put(R.id.circle_start_guideline, 4);
        sViewsWithIds.put(R.id.circle_end_guideline, 5);
        sViewsWithIds.put(R.id.tip_layout, 6);
        sViewsWithIds.put(R.id.text_tip_title, 7);
        sViewsWithIds.put(R.id.text_tip, 8);
        sViewsWithIds.put(R.id.reps_layout, 9);
        sViewsWithIds.put(R.id.text_reps_value, 10);
        sViewsWithIds.put(R.id.text_rep, 11);
        sViewsWithIds.put(R.id.timer_start_text, 12);
        sViewsWithIds.put(R.id.timer_duration, 13);
        sViewsWithIds.put(R.id.timer_progress_bar, 14);
        sViewsWithIds.put(R.id.timer_progress_text, 15);
        sViewsWithIds.put(R.id.coaching_tooltip_view, 16);
        sViewsWithIds.put(R.id.next_exercise_tooltip_view, 17);
        sViewsWithIds.put(R.id.list_exercise_tooltip_view, 18);
        sViewsWithIds.put(R.id.coaching_steps, 19);
        sViewsWithIds.put(R.id.ibtn_complete_exercise, 20);
        sViewsWithIds.put(R.id.log_weight_layout, 21);
        sViewsWithIds.put(R.id.iv_complexity, 22);
        sViewsWithIds.put(R.id.button_log, 23);
        sViewsWithIds.put(R.id.button_log_plus, 24);
        sViewsWithIds.put(R.id.close_button, 25);
    }

    // fields
    public final ConstraintLayout rootLayout;

    public ExerciseVideoScreenBinding(BindingComponent bindingComponent, View root) {
        // bindings[25] is read in the private constructor, so the array must have at least 26
        // slots.
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private ExerciseVideoScreenBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order: button_log (23) comes first,
        // then button_log_plus (24), then the guidelines at 5 and 4. Each cast throws
        // ClassCastException if the layout puts another view type at that id.
        super(bindingComponent, root, 0, (TextView) bindings[23], (ImageView) bindings[24], (Guideline) bindings[5],
                (Guideline) bindings[4], (ImageButton) bindings[25], (ImageButton) bindings[19],
                (TooltipHintView) bindings[16], (ExerciseVideoView) bindings[3], (ImageButton) bindings[20],
                (ImageView) bindings[22], (TooltipHintView) bindings[18], (LinearLayout) bindings[21],
                (TooltipHintView) bindings[17], (View) bindings[1], (LinearLayout) bindings[9],
                (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[13], (ProgressBar) bindings[14], (TextView) bindings[15],
                (TextView) bindings[12], (LinearLayout) bindings[6], (Guideline) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the keyed tag R.id.dataBinding, which is separate
        // from the plain tag cleared just above.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty once construction is done, replacing the all-ones initial value
        // with 1.
        i();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void i() {
        synchronized (this) {
                dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void e() {
        // Only resets the flags; there are no variables, so no view is written when bindings run.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
