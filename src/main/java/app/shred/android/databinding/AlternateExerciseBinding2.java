/*
 * Binds the alternate-exercise layout when it has no variables. The public constructor walks the
 * view tree once through mapBindings(), and the private one casts each slot into the base-class
 * fields and tags the root. The dirty-flag methods then only track whether the first rebind has
 * run: invalidateAll() sets a bit and schedules a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is still set.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Alternate-exercise binding with no bound variables. onFieldChange() reacts to nothing, and executeBindings() only clears
 * the dirty bits.
 */
public class AlternateExerciseBinding2 extends AlternateExerciseBaseBinding  {

    /**
     * Maps each view id to its slot in the array mapBindings() returns, with slot 0 left for the
     * root read in the private constructor. Adding a view means a new entry here, a matching cast
     * in the private constructor and a larger count in the mapBindings() call.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.shred.android.R.id.alternate_exercise_image_view, 1);
        sViewsWithIds.put(app.shred.android.R.id.icon_arrow_left, 2);
        sViewsWithIds.put(app.shred.android.R.id.icon_arrow_right, 3);
        sViewsWithIds.put(app.shred.android.R.id.alternate_save_button_container, 4);
        sViewsWithIds.put(app.shred.android.R.id.alternate_save_button, 5);
        sViewsWithIds.put(app.shred.android.R.id.alternate_info_container, 6);
        sViewsWithIds.put(app.shred.android.R.id.alternate_exercise_number_text, 7);
        sViewsWithIds.put(app.shred.android.R.id.alternate_exercise_title_text, 8);
        sViewsWithIds.put(app.shred.android.R.id.alternate_exercise_subtitle_text, 9);
    }
    @NonNull
    public final ConstraintLayout root;

    public AlternateExerciseBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: the root in slot 0 plus the nine ids in slots 1 to 9, so a smaller
        // count would leave the highest slots outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private AlternateExerciseBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields matches onFieldChange() always returning false. Casts follow the base constructor
        // order, so slot 7 (number) comes before 9 (subtitle) and 8 (title).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The root comes from slot 0; its plain view tag is cleared, and the binding itself is
        // then stored under the R.id.dataBinding key so it can be found again from the root view.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(app.shred.android.R.id.dataBinding, this);
        // Runs last, after every field is assigned, so the all-ones initial flags are narrowed to
        // 0x1 and the first rebind is scheduled on a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since nothing is bound. hasPendingBindings() stays true until executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is taken under the same lock that invalidateAll() and executeBindings() use for
        // their writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set means hasPendingBindings() reports true from construction until the
     * constructor's invalidateAll() call replaces the value with 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
