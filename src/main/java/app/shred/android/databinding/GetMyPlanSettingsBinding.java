/*
 * Data binding for a plan settings screen whose container includes four settings item layouts. The
 * constructors map the tree into 11 slots, pass the views and the four included item bindings to
 * ScreenBinding, register those items as contained bindings and request a full refresh. A change
 * reported by an item sets one bit in pendingFlags; executeBindings() fills in icons and titles on
 * a full refresh and then runs each item's own pending bindings. Every read and write of
 * pendingFlags happens under this object's lock.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shred.android.R;

public class GetMyPlanSettingsBinding extends ScreenBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Eleven slots match the count passed to mapBindings(); only slot 1 carries includes.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        final String[] ss = new String[]{"item_get_my_plan_settings_selected",
                                         "item_get_my_plan_settings_selected", "item_get_my_plan_settings_selected",
                                         "item_get_my_plan_settings_selected"};
        INCLUDES.layouts[1] = ss;
        // The four copies of item_get_my_plan_settings_selected inside slot 1 fill slots 2 to 5,
        // in that order.
        INCLUDES.indexes[1] = new int[]{2, 3, 4, 5};
        INCLUDES.layoutIds[1] = new int[]{R.layout.item_get_my_plan_settings_selected,
                                  R.layout.item_get_my_plan_settings_selected, R.layout.item_get_my_plan_settings_selected,
                                  R.layout.item_get_my_plan_settings_selected};
        // Plain views take slots 6 to 10; slot 0 is used for the root layout below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btn_close, 6);
        VIEW_IDS.put(R.id.imageView4, 7);
        VIEW_IDS.put(R.id.tv_fitness_test_end_title, 8);
        VIEW_IDS.put(R.id.settings_scroll, 9);
        VIEW_IDS.put(R.id.btn_get_my_plan, 10);
    }

    /**
     * Every bit starts set; the constructor's invalidateAll() call replaces this with 16.
     */
    public long pendingFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final LinearLayout settingsContainer;

    public GetMyPlanSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    // The views are mapped once and handed to the super constructor.
    private GetMyPlanSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observed local fields, one per included item, so onFieldChange() receives ids
        // 0 to 3. The casts fix each slot's type, and a slot holding another view type throws
        // ClassCastException here.
        super(bindingComponent, root, 4,
              (ImageView) bindings[6],
              (Button) bindings[10],
              (ImageView) bindings[7],
              (SettingsItemBinding) bindings[5],
              (SettingsItemBinding) bindings[3],
              (SettingsItemBinding) bindings[2],
              (SettingsItemBinding) bindings[4],
              (ScrollView) bindings[9],
              (TextView) bindings[8]);
        // The root and the include container become this class's own fields, and their tags are
        // cleared.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        settingsContainer = (LinearLayout) bindings[1];
        settingsContainer.setTag(null);
        // Each included binding that is present is registered with this binding as its parent.
        if (contentOne != null) {
            setContainedBinding(contentOne);
        }
        if (contentTwo != null) {
            setContainedBinding(contentTwo);
        }
        if (contentThree != null) {
            setContainedBinding(contentThree);
        }
        if (contentFour != null) {
            setContainedBinding(contentFour);
        }
        // Tagging the root with this binding lets it be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to items out of visual order: 0 to contentThree, 1 to contentTwo, 2
        // to contentFour and 3 to contentOne; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeContentThree((SettingsItemBinding) object, fieldId);
            case 1:
                return onChangeContentTwo((SettingsItemBinding) object, fieldId);
            case 2:
                return onChangeContentFour((SettingsItemBinding) object, fieldId);
            case 3:
                return onChangeContentOne((SettingsItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving mid-pass is kept for
     * the next one. Icons and titles are set only on a full refresh (bit 16). The item bits 1 to 8
     * change nothing here, since executeBindingsOn() runs for every item on each pass.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        // Worked example: after invalidateAll() the flags are 16; if contentTwo then reports field
        // 0 they become 16 | 2 = 18, and 18 & 16 is non-zero, so every icon and title is set
        // again.
        if ((flags & 16L) != 0L) {
            // The setters run before executeBindingsOn() below, so the items can apply these
            // values within this same pass.
            contentOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.icon_style_positive));
            contentOne.setTitle(getRoot().getResources().getString(R.string.coaching_style));
            contentTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_fitness_goal));
            contentTwo.setTitle(getRoot().getResources().getString(R.string.fitness_goal));
            contentThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_skil_level));
            contentThree.setTitle(getRoot().getResources().getString(R.string.skill_level));
            contentFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_training_style));
            contentFour.setTitle(getRoot().getResources().getString(R.string.training_style));
        }
        // Items run in local field id order: contentThree, contentTwo, contentFour, contentOne.
        executeBindingsOn(contentThree);
        executeBindingsOn(contentTwo);
        executeBindingsOn(contentFour);
        executeBindingsOn(contentOne);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flags of this binding are read under the lock; each item is then asked in turn,
        // and the first one with pending work ends the check.
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        if (contentThree.hasPendingBindings()) {
            return true;
        }
        if (contentTwo.hasPendingBindings()) {
            return true;
        }
        if (contentFour.hasPendingBindings()) {
            return true;
        }
        if (contentOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 marks a full refresh and overwrites any item bits that were pending.
            pendingFlags = 16L;
        }
        // Each item is marked dirty too, so a full refresh covers every item's own bindings as
        // well.
        contentThree.invalidateAll();
        contentTwo.invalidateAll();
        contentFour.invalidateAll();
        contentOne.invalidateAll();
        // The rebind is requested only after all four items have been marked.
        requestRebind();
    }

    /**
     * Only field id 0 of an item sets a bit and is reported as handled; any other id returns false
     * and leaves the flags alone. The bits are 8 for contentOne, 2 for contentTwo, 4 for
     * contentFour and 1 for contentThree.
     */
    private boolean onChangeContentOne(SettingsItemBinding ContentOne, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    pendingFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeContentTwo(SettingsItemBinding ContentTwo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    pendingFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeContentFour(SettingsItemBinding ContentFour, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    pendingFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeContentThree(SettingsItemBinding ContentThree, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    pendingFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables of its own; the included items take theirs directly.
        return false;
    }
}
