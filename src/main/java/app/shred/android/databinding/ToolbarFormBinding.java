/*
 * Binds an ExerciseModel2 to a toolbar form with name, url and two value fields, a save button and
 * a progress bar. The model is the one observed field, local id 0. Its property changes reach m(),
 * which routes them to onChangeModel to set one dirty bit per property, while setModel and i() set
 * broader bits. e() then takes the bits, reads from the model only the properties whose mask
 * matches, and writes each view only when its mask matches, so a change to one property rewrites
 * only the views that depend on it.
 */
package app.shred.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.shred.android.R;
import app.shred.android.feature.accountSettings.handlers.ExerciseModel2;
import support.binding.BindingComponent;
import support.widget.text.TextBindings;

public class ToolbarFormBinding extends SecondaryEditFormBindingBase {

    /**
     * Only the toolbar, back button and title text have id entries, at slots 7 to 9. Slots 1 to 6
     * hold the form views, slot 0 holds the container, and the array size passed below is 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.nav_back_button, 8);
        sViewsWithIds.put(R.id.toolbar_title_text, 9);
    }

    // fields
    public final LinearLayout container;
    public final EditText firstEditText;
    public final EditText secondEditText;

    public ToolbarFormBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ToolbarFormBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the single observed model, which m() addresses as
        // local field 0.
        super(bindingComponent, root, 1, (ProgressBar) bindings[6], (EditText) bindings[1], (ImageView) bindings[8],
                (Button) bindings[5], (Toolbar) bindings[7], (TextView) bindings[9], (EditText) bindings[4]);
        this.progressBar.setTag(null);
        this.nameField.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstEditText = (EditText) bindings[2];
        this.firstEditText.setTag(null);
        this.secondEditText = (EditText) bindings[3];
        this.secondEditText.setTag(null);
        this.saveButton.setTag(null);
        this.urlField.setTag(null);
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
                // 128 is bit 0x80, which every view mask in e() includes, so invalidation
                // refreshes every view from the model.
                dirtyFlags = 128L;
        }
        p();
    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the model; any other id sets nothing and returns false.
                return onChangeModel((ExerciseModel2) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit that belongs to the changed model property
    private boolean onChangeModel(ExerciseModel2 model, int fieldId) {
        // Each property id sets one bit that, apart from 0x1 and 0x80, a single mask in e() uses:
        // 7 (0x2) the name, 9 (0x4) firstValue, 6 (0x8) secondValue, 18 (0x10) the url, 2 (0x20)
        // saveEnabled and 10 (0x40) loading. Id 0 sets 0x1, the same bit setModel sets, which
        // every mask includes. Any other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(ExerciseModel2 model) {
        // Passes the new model under local field 0, the id m() routes to onChangeModel, before
        // storing it. The 0x1 bit set next then dirties every view, because each mask includes it.
        q(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        c(11);
        p();
    }

    @Override
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ExerciseModel2 model = this.model;
        String firstValue;
        String url;
        String name;
        int progressVisibility;
        String saveText;
        String secondValue;
        boolean saveEnabled;
        // 0xff covers every bit that i(), setModel or onChangeModel can set. When none of them is
        // set, all locals fall back to defaults and no view is written below.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Mask 0x91 is 0x80 | 0x10 | 0x1, meaning invalidation, a url change or a model
            // change; a null model yields a null url.
            if ((dirtyFlags & 0x91L) != 0L && model != null) {
                // read model.url
                url = model.url;
            } else {
                url = null;
            }
            // Mask 0x83 is 0x80 | 0x2 | 0x1, so the name is re-read only on invalidation, a name
            // change or a model change.
            if ((dirtyFlags & 0x83L) != 0L && model != null) {
                // read model.name
                name = model.name;
            } else {
                name = null;
            }
            // Example: model.loading true gives progressVisibility VISIBLE and an empty save text,
            // while false gives GONE and the save string. A null model counts as not loading.
            long loadingDirty = dirtyFlags & 0xc1L;
            if (loadingDirty != 0L) {
                boolean loading;
                if (model != null) {
                    loading = model.loading;
                } else {
                    loading = false;
                }
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 0x800L : 0x400L;
                }
                boolean notLoading = !loading;
                // the progress bar shows while loading
                if (loading) {
                    progressVisibility = View.VISIBLE;
                } else {
                    progressVisibility = View.GONE;
                }
                if ((dirtyFlags & 0xc1L) != 0L) {
                    dirtyFlags |= notLoading ? 0x200L : 0x100L;
                }
                // the save button has no text while loading
                if (notLoading) {
                    saveText = this.saveButton.getResources().getString(R.string.save);
                } else {
                    saveText = this.saveButton.getResources().getString(R.string.string_empty);
                }
            } else {
                // These defaults never reach a view, because the same 0xc1 test guards the write
                // below.
                saveText = null;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0xa1L) != 0L && model != null) {
                saveEnabled = model.saveEnabled;
            } else {
                // With a null model, or when mask 0xa1 does not match, saveEnabled is false.
                saveEnabled = false;
            }
            // Mask 0x85 and mask 0x89 below each pair one value field's own bit with 0x80 and 0x1.
            firstValue = (dirtyFlags & 0x85L) != 0L && model != null ? model.firstValue : null;
            if ((dirtyFlags & 0x89L) != 0L && model != null) {
                secondValue = model.secondValue;
            } else {
                secondValue = null;
            }
        } else {
            saveEnabled = false;
            name = null;
            secondValue = null;
            firstValue = null;
            progressVisibility = 0;
            saveText = null;
            url = null;
        }
        // Progress visibility and save text are written together because both derive from loading.
        if ((dirtyFlags & 0xc1L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
            TextBindings.setText(this.saveButton, saveText);
        }
        if ((dirtyFlags & 0x83L) != 0L) {
            TextBindings.setText(this.nameField, name);
        }
        if ((dirtyFlags & 0x85L) != 0L) {
            TextBindings.setText(this.firstEditText, firstValue);
        }
        if ((dirtyFlags & 0x89L) != 0L) {
            TextBindings.setText(this.secondEditText, secondValue);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
            this.saveButton.setEnabled(saveEnabled);
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            TextBindings.setText(this.urlField, url);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
