/*
 * Binds the alternate-exercise layout by unpacking a view array, built from sViewsWithIds, into
 * the fields of ExerciseOptionsBaseBinding and keeping slot 0 as the root ConstraintLayout. It
 * declares no variables, so dirtyFlags is its only state: the constructor sets it through i(), h()
 * reports it as pending while non-zero, and e() clears it without writing any view.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.shred.android.R;
import support.binding.BindingComponent;

public class AlternateExerciseBinding extends ExerciseOptionsBaseBinding {

    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is the root, so the values run
     * 1 to 9 and the array size passed below is 10. Each slot must match the cast in the private
     * constructor; for example, alternate_save_button maps to 5, and bindings[5] becomes
     * swapExerciseButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.alternate_exercise_image_view, 1);
        sViewsWithIds.put(R.id.icon_arrow_left, 2);
        sViewsWithIds.put(R.id.icon_arrow_right, 3);
        sViewsWithIds.put(R.id.alternate_save_button_container, 4);
        sViewsWithIds.put(R.id.alternate_save_button, 5);
        sViewsWithIds.put(R.id.alternate_info_container, 6);
        sViewsWithIds.put(R.id.alternate_exercise_number_text, 7);
        sViewsWithIds.put(R.id.alternate_exercise_title_text, 8);
        sViewsWithIds.put(R.id.alternate_exercise_subtitle_text, 9);
    }

    // fields
    public final ConstraintLayout root;

    public AlternateExerciseBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AlternateExerciseBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order:
        // numberText takes bindings[7], subtitleText takes bindings[9] and titleText takes
        // bindings[8].
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[8], (LinearLayout) bindings[6], (AppCompatButton) bindings[5],
                (LinearLayout) bindings[4], (ImageView) bindings[2], (ImageView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
