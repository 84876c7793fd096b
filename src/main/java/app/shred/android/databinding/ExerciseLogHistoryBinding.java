/*
 * Concrete exercise log binding built from a single scan of the view tree. The public constructor
 * has mapBindings() fill a 19-slot array using LOG_IDS, then the private constructor casts each
 * slot, passes it to ExerciseLogBinding by position, tags the root with this binding and marks
 * itself dirty. Dirty state lives in pendingFlags under this object's lock: invalidateAll() sets
 * it, hasPendingBindings() reads it and executeBindings() clears it.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shred.android.R;

/**
 * Concrete binding for the exercise log history layout. It has no binding expressions: onFieldChange() ignores
 * every change and executeBindings() only clears the dirty bits.
 */
public class ExerciseLogHistoryBinding extends ExerciseLogBinding {

    /**
     * Maps eighteen view ids to array slots 1 to 18; slot 0 has no entry here. The slot number,
     * not the id, decides which constructor position and field a view ends up in.
     */
    public static final SparseIntArray LOG_IDS;
    static {
        LOG_IDS = new SparseIntArray();
        LOG_IDS.put(R.id.log_history_container, 1);
        LOG_IDS.put(R.id.rv_log_history, 2);
        LOG_IDS.put(R.id.button_log_plus, 3);
        LOG_IDS.put(R.id.log_weight_container, 4);
        LOG_IDS.put(R.id.log_button, 5);
        LOG_IDS.put(R.id.alternate_available_container, 6);
        LOG_IDS.put(R.id.icon_alternate, 7);
        LOG_IDS.put(R.id.text_alternate_available, 8);
        LOG_IDS.put(R.id.choose_alternate_container, 9);
        LOG_IDS.put(R.id.choose_alternate_back_icon, 10);
        LOG_IDS.put(R.id.choose_alternate_title_text, 11);
        LOG_IDS.put(R.id.alternate_exercises_recycler_view, 12);
        LOG_IDS.put(R.id.alternate_confirmation_container, 13);
        LOG_IDS.put(R.id.loading_indicator, 14);
        LOG_IDS.put(R.id.icon_replace, 15);
        LOG_IDS.put(R.id.text_replace, 16);
        LOG_IDS.put(R.id.just_for_now_button, 17);
        LOG_IDS.put(R.id.yes_always_button, 18);
    }

    /**
     * All bits stay set until the constructor's invalidateAll() call replaces them with 1.
     */
    public long pendingFlags = -1L;

    public ExerciseLogHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count, covering slots 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, LOG_IDS));
    }

    // The views are mapped once and handed to the super constructor.
    private ExerciseLogHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the super constructor's parameters. For example, log_button is put in slot
        // 5, which is cast to TextView and becomes titleText; slot 11 and the ProgressBar in slot
        // 14 fill parameters that the super class drops.
        super(bindingComponent, root, 0,
              (ConstraintLayout) bindings[6],
              (ConstraintLayout) bindings[13],
              (RecyclerView) bindings[12],
              (LinearLayout) bindings[0],
              (ImageView) bindings[3],
              (ImageButton) bindings[10],
              (ConstraintLayout) bindings[9],
              (TextView) bindings[11],
              (ImageView) bindings[7],
              (ImageView) bindings[15],
              (AppCompatButton) bindings[17],
              (ProgressBar) bindings[14],
              (TextView) bindings[5],
              (ConstraintLayout) bindings[1],
              (ConstraintLayout) bindings[4],
              (RecyclerView) bindings[2],
              (TextView) bindings[8],
              (TextView) bindings[16],
              (AppCompatButton) bindings[18]);
        // Clears the tag on the slot 0 view, which became header.
        header.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply. The pass only consumes the dirty bits, so hasPendingBindings() reports clean
     * afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        // The lock covers only the flag write; requestRebind() runs outside it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
