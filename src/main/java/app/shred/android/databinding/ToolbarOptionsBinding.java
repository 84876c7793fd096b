/*
 * Binds a toolbar screen whose options layout contains five included option_text_item rows, giving
 * each row a title from string resources and a subtitle from a TrainingInfo workout. The
 * constructor maps the view tree into slots, registers the row bindings as children and calls
 * invalidateAll(). setWorkout() and the onChange handlers set bits in mDirtyFlags under the lock,
 * and executeBindings() takes and clears those bits, writes only the titles and subtitles whose
 * masks match, then runs each row's own pending bindings. tab1 to tab5 and the other views passed
 * to super() are fields of ExerciseTabsBinding.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.selection.TrainingInfo;

public class ToolbarOptionsBinding extends ExerciseTabsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 11 slots that mapBindings() fills. Entry 1 says the view in slot 1,
        // optionsLayout, holds five option_text_item includes placed in slots 2 to 6 in the listed
        // order, so the three arrays at index 1 must stay the same length and aligned.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.layouts[1] = new String[]{"option_text_item", "option_text_item", "option_text_item", "option_text_item", "option_text_item"};
        sIncludes.indexes[1] = new int[]{2, 3, 4, 5, 6};
        sIncludes.layoutIds[1] = new int[]{app.shred.android.R.layout.option_text_item, app.shred.android.R.layout.option_text_item,
                app.shred.android.R.layout.option_text_item, app.shred.android.R.layout.option_text_item,
                app.shred.android.R.layout.option_text_item};
        // Slots 7 to 10 are plain views found by id; slots 0 and 1 are in neither table and are
        // read from bindings[0] and bindings[1] in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.shred.android.R.id.toolbar, 7);
        sViewsWithIds.put(app.shred.android.R.id.nav_back_button, 8);
        sViewsWithIds.put(app.shred.android.R.id.toolbar_title_text, 9);
        sViewsWithIds.put(app.shred.android.R.id.your_defaul, 10);
    }
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final LinearLayout optionsLayout;

    public ToolbarOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 to 10; a smaller count would leave the highest slots outside the
        // returned array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolbarOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 matches the local field ids 0 to 5 handled in onFieldChange(). Casts follow the superclass
        // parameter order, not slot order (5, 3, 8, 7, 9, 6, 2, 4, 10), so reordering one swaps
        // which view a field holds.
        super(bindingComponent, root, 6
            , (app.shred.android.databinding.TextPairBinding) bindings[5]
            , (app.shred.android.databinding.TextPairBinding) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (app.shred.android.databinding.TextPairBinding) bindings[6]
            , (app.shred.android.databinding.TextPairBinding) bindings[2]
            , (app.shred.android.databinding.TextPairBinding) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // setContainedBinding() makes each non-null included row a child of this binding.
        if (this.tab1 != null) {
            setContainedBinding(this.tab1);
        }
        if (this.tab2 != null) {
            setContainedBinding(this.tab2);
        }
        // The root and the options layout come from slots 0 and 1 and have their plain view tags
        // cleared; the root then carries this binding under R.id.dataBinding.
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.optionsLayout = (android.widget.LinearLayout) bindings[1];
        this.optionsLayout.setTag(null);
        if (this.tab3 != null) {
            setContainedBinding(this.tab3);
        }
        if (this.tab4 != null) {
            setContainedBinding(this.tab4);
        }
        if (this.tab5 != null) {
            setContainedBinding(this.tab5);
        }
        root.setTag(app.shred.android.R.id.dataBinding, this);
        // Called only after every field and child binding is set, because invalidateAll() calls
        // into each row and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with only 0x800 rather than adding to them. executeBindings() checks
                // this bit before writing the five titles.
                mDirtyFlags = 0x800L;
        }
        // Each row is invalidated too, so a full refresh also redoes the rows' own bindings. The
        // rows are visited in the order tab4, tab2, tab5, tab1, tab3 here, in hasPendingBindings()
        // and at the end of executeBindings().
        tab4.invalidateAll();
        tab2.invalidateAll();
        tab5.invalidateAll();
        tab1.invalidateAll();
        tab3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any tab's hasPendingBindings() is true. Checks
        // stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tab4.hasPendingBindings()) {
            return true;
        }
        if (tab2.hasPendingBindings()) {
            return true;
        }
        if (tab5.hasPendingBindings()) {
            return true;
        }
        if (tab1.hasPendingBindings()) {
            return true;
        }
        if (tab3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setWorkout(@Nullable TrainingInfo Workout) {
        // Local field id 0 is what onFieldChange() routes to onChangeWorkout(), so property
        // changes on the new workout come back through that path; registration happens before
        // mWorkout is replaced.
        updateRegistration(0, Workout);
        this.mWorkout = Workout;
        synchronized(this) {
            // 0x1 is part of every subtitle mask in executeBindings(), so setting a new workout rewrites all
            // five subtitles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 1 to 5 belong to the rows in the order tab2, tab5, tab3, tab4, tab1; a true
        // result tells the library to rebind, false drops the change.
        switch (localFieldId) {
            case 0 :
                return onChangeWorkout((TrainingInfo) object, fieldId);
            case 1 :
                return onChangeTab2((app.shred.android.databinding.TextPairBinding) object, fieldId);
            case 2 :
                return onChangeTab5((app.shred.android.databinding.TextPairBinding) object, fieldId);
            case 3 :
                return onChangeTab3((app.shred.android.databinding.TextPairBinding) object, fieldId);
            case 4 :
                return onChangeTab4((app.shred.android.databinding.TextPairBinding) object, fieldId);
            case 5 :
                return onChangeTab1((app.shred.android.databinding.TextPairBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each workout field id to one bit: 0 to 0x1, 17 to 0x40, 16 to 0x80, 20 to 0x100, 3 to
     * 0x200 and 15 to 0x400; any other id returns false. For example, field id 16 sets 0x80, which
     * only the 0x881 mask in executeBindings() contains, so only tab2's subtitle is rewritten,
     * from workout.c.
     */
    private boolean onChangeWorkout(TrainingInfo Workout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * A row change counts only for field id 0 and sets 0x2; the other row handlers follow the same
     * pattern with 0x4, 0x8, 0x10 and 0x20.
     */
    private boolean onChangeTab2(app.shred.android.databinding.TextPairBinding Tab2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab5(app.shred.android.databinding.TextPairBinding Tab5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab3(app.shred.android.databinding.TextPairBinding Tab3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab4(app.shred.android.databinding.TextPairBinding Tab4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTab1(app.shred.android.databinding.TextPairBinding Tab1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them in one locked step means a change arriving during
        // this run sets fresh bits that are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String aString = null;
        String bString = null;
        String eString = null;
        String cString = null;
        String fString = null;
        // Read once into a local, so every subtitle in this pass comes from the same object even
        // if setWorkout() runs meanwhile.
        TrainingInfo workout = this.mWorkout;

        // 0xfc1 is the union of the five subtitle masks, so workout fields are read only when some
        // subtitle will be written. Each mask is 0x1 plus 0x800 plus one field bit; for example
        // 0x841 = 0x800 + 0x40 + 0x1 ties workout.d to tab4, and 0xa01 = 0x800 + 0x200 + 0x1 ties
        // workout.b to tab1.
        if ((dirtyFlags & 0xfc1L) != 0) {
                if ((dirtyFlags & 0x841L) != 0) {
                        // With a null workout the string stays null and is still passed to
                        // setSubtitle() below whenever the mask matches.
                        if (workout != null) {
                            // read workout.d
                            aString = workout.d;
                        }
                }
                if ((dirtyFlags & 0xa01L) != 0) {
                        if (workout != null) {
                            // read workout.b
                            bString = workout.b;
                        }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (workout != null) {
                            // read workout.f
                            eString = workout.f;
                        }
                }
                if ((dirtyFlags & 0x881L) != 0) {
                        if (workout != null) {
                            // read workout.c
                            cString = workout.c;
                        }
                }
                if ((dirtyFlags & 0x901L) != 0) {
                        if (workout != null) {
                            // read workout.e
                            fString = workout.e;
                        }
                }
        }
        // Matches after invalidateAll(), a new workout, or a change with field id 3.
        if ((dirtyFlags & 0xa01L) != 0) {
            this.tab1.setSubtitle(bString);
        }
        // Titles depend only on 0x800, which invalidateAll() sets, so a workout change never rewrites them.
        if ((dirtyFlags & 0x800L) != 0) {
            this.tab1.setTitle(getRoot().getResources().getString(app.shred.android.R.string.coaching_style));
            this.tab2.setTitle(getRoot().getResources().getString(app.shred.android.R.string.duration));
            this.tab3.setTitle(getRoot().getResources().getString(app.shred.android.R.string.trainer));
            this.tab4.setTitle(getRoot().getResources().getString(app.shred.android.R.string.training_style));
            this.tab5.setTitle(getRoot().getResources().getString(app.shred.android.R.string.number_workout_per_week));
        }
        // tab2 to tab5 follow the same rule with masks 0x881, 0xc01, 0x841 and 0x901, driven by
        // field ids 16, 15, 17 and 20.
        if ((dirtyFlags & 0x881L) != 0) {
            this.tab2.setSubtitle(cString);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.tab3.setSubtitle(eString);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.tab4.setSubtitle(aString);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            this.tab5.setSubtitle(fString);
        }
        // executeBindingsOn() runs each row's pending bindings now, so the titles and subtitles
        // set above reach that row's views in this same pass.
        executeBindingsOn(this.tab4);
        executeBindingsOn(this.tab2);
        executeBindingsOn(this.tab5);
        executeBindingsOn(this.tab1);
        executeBindingsOn(this.tab3);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll() call narrows it to 0x800.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
