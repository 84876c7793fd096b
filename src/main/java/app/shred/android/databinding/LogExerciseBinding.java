/*
 * Data-binding class for an exercise-logging layout that declares no variables; it only locates
 * views and exposes them through its base. The constructor fills a 21-slot array with
 * ViewDataBinding.mapBindings, placing the root in slot 0 and each ID in sViewsWithIds in its
 * listed slot. It then casts each slot into the base constructor, tags the root with itself and
 * calls invalidateAll. With nothing to observe, onFieldChange returns false and executeBindings
 * only clears the dirty flags.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shred.android.R;

public class LogExerciseBinding extends LogExerciseBindingBase {
  /**
   * These slot numbers must agree with the indexes the constructor reads; for example, log_button
   * is slot 7 and reaches the base as logButton. A mismatch hands over the wrong view or throws on
   * the cast.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.log_history_container, 1);
    sViewsWithIds.put(R.id.rv_log_history, 2);
    sViewsWithIds.put(R.id.img_chevron_left, 3);
    sViewsWithIds.put(R.id.img_chevron_right, 4);
    sViewsWithIds.put(R.id.button_log_plus, 5);
    sViewsWithIds.put(R.id.log_weight_container, 6);
    sViewsWithIds.put(R.id.log_button, 7);
    sViewsWithIds.put(R.id.alternate_available_container, 8);
    sViewsWithIds.put(R.id.icon_alternate, 9);
    sViewsWithIds.put(R.id.text_alternate_available, 10);
    sViewsWithIds.put(R.id.choose_alternate_container, 11);
    sViewsWithIds.put(R.id.choose_alternate_back_icon, 12);
    sViewsWithIds.put(R.id.choose_alternate_title_text, 13);
    sViewsWithIds.put(R.id.alternate_exercises_recycler_view, 14);
    sViewsWithIds.put(R.id.alternate_confirmation_container, 15);
    sViewsWithIds.put(R.id.loading_indicator, 16);
    sViewsWithIds.put(R.id.icon_replace, 17);
    sViewsWithIds.put(R.id.text_replace, 18);
    sViewsWithIds.put(R.id.just_for_now_button, 19);
    sViewsWithIds.put(R.id.yes_always_button, 20);
  }
  /**
   * Starts with every bit set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call
   * narrows the flags to 0x1.
   */
  public long mDirtyFlags = -1L;

  public LogExerciseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots: the root at 0 plus the twenty IDs at 1 to 20.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  // the views are mapped once and then handed to the base constructor
  private LogExerciseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observable local fields, which matches onFieldChange() never reporting a change. Each cast must
    // match the view type in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[15]
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageButton) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[13]
            , (ImageView) bindings[9]
            , (ImageView) bindings[17]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[4]
            , (AppCompatButton) bindings[19]
            , (ProgressBar) bindings[16]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (AppCompatButton) bindings[20]
    );
    // Clears the tag left on rootLayout once mapping has located it.
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit this class sets; any non-zero value keeps hasPendingBindings() true
      // until the scheduled pass runs executeBindings().
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Always false, so no field notification schedules a rebind.
    return false;
  }


  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass: no view is written, and afterward hasPendingBindings()
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }
}
