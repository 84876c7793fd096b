/*
 * Two-way binding between an account-settings edit form and an AccountSettingsObservable model.
 * Model notifications reach onChangeModel, which ORs one bit into mDirtyFlags. The rebind that
 * follows runs executeBindings, which snapshots and clears the flags, reads only the model fields
 * whose masks match, and writes only the affected views. In the other direction, the three
 * InverseBindingListener fields copy edited text back into the model and raise the matching
 * property ids. The constructor's invalidateAll forces a first full pass, and that pass also
 * attaches the text watchers.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.shred.android.R;
import app.shred.android.feature.accountSettings.handlers.AccountSettingsObservable;

/**
 * The Data Binding for an edit form.
 */
@SuppressWarnings("unchecked")
public class EditFormBinding extends EditFormBindingBase {
    /**
     * Maps the toolbar, back-button and title IDs to slots 6 to 8 of the nine-slot array that
     * mapBindings fills; the constructor reads the root and the bound views from slots 0 to 5.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 6);
        idToIndex.put(R.id.nav_back_button, 7);
        idToIndex.put(R.id.toolbar_title_text, 8);
    }

    // views
    public final LinearLayout rootLayout;
    // OnTextChanged callbacks
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of nameField. It copies the text into model.password, then
            // raises ids 4 and 1, so onChangeModel sets 0x8 and 0x10 and the next pass re-reads
            // the password and recomputes save's enabled state.
            String newValue = TextViewBindingAdapter.getTextString(nameField);

            AccountSettingsObservable model = EditFormBinding.this.model;
            // The flag turns true only for a non-null model; with no model the edit is dropped and
            // nothing is notified.
            boolean modelJavaLangObjectNull = false;
            if (model != null) {
                modelJavaLangObjectNull = true;
            }
            if (modelJavaLangObjectNull) {
                model.password = newValue;

                model.notifyPropertyChanged(4);
                // Raising 1 sets 0x10, and that bit is what makes executeBindings() recompute
                // modelIsValid; without it, typing would leave save in its old enabled state.
                model.notifyPropertyChanged(1);
            }
        }

    };

    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as nameWatcher: descriptionField's text goes into model.username, and
            // ids 5 and 1 set 0x2 and 0x10.
            String newValue = TextViewBindingAdapter.getTextString(descriptionField);

            AccountSettingsObservable model = EditFormBinding.this.model;
            boolean modelJavaLangObjectNull = false;
            if (model != null) {
                modelJavaLangObjectNull = true;
            }
            if (modelJavaLangObjectNull) {
                model.username = newValue;

                model.notifyPropertyChanged(5);
                model.notifyPropertyChanged(1);

            }
        }

    };
    public InverseBindingListener urlWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // urlField's text goes into model.email, and ids 12 and 1 set 0x4 and 0x10.
            String newValue = TextViewBindingAdapter.getTextString(urlField);

            AccountSettingsObservable model = EditFormBinding.this.model;
            boolean modelJavaLangObjectNull = false;
            if (model != null) {
                modelJavaLangObjectNull = true;
            }
            if (modelJavaLangObjectNull) {
                model.email = newValue;

                model.notifyPropertyChanged(12);
                model.notifyPropertyChanged(1);

            }
        }

    };
    /**
     * Bits: 0x1 model, 0x2 username, 0x4 email, 0x8 password, 0x10 validity, 0x20 loading, 0x40
     * first pass. All are set until the constructor's invalidateAll() call replaces them with 0x40.
     */
    public long mDirtyFlags = -1L;

    public EditFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots, using idToIndex to place the views known only by ID; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idToIndex));
    }

    // the views are mapped once and then handed to the base constructor
    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the model, which onFieldChange() routes to onChangeModel as field 0.
        // iconImage comes from slot 7, the nav_back_button ID.
        super(bindingComponent, root, 1, (EditText) bindings[3], (EditText) bindings[1], (ProgressBar) bindings[5], (ImageView) bindings[7], (EditText) bindings[2], (Button) bindings[4], (Toolbar) bindings[6], (TextView) bindings[8]);
        // Clears the binding tags left on the bound views once they have been located.
        this.nameField.setTag(null);
        this.descriptionField.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.urlField.setTag(null);
        this.saveButton.setTag(null);
        // Storing this instance under R.id.dataBinding lets DataBindingUtil.getBinding(root)
        // return it.
        root.setTag(R.id.dataBinding, this);
        // Called after every view field is assigned, so the pass it schedules finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 makes the next executeBindings() set every view and attach the text watchers; no other bit
            // attaches them.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((AccountSettingsObservable) variable, fieldId);
        }
        return false;
    }

    // field ids: 0 whole model, 5 username, 12 email, 4 password, 1 validity, 10 loading
    private boolean onChangeModel(AccountSettingsObservable model, int fieldId) {
        // Each recognised id ORs one bit and returns true, and a true result makes the base class
        // request a rebind. An unlisted id returns false and leaves the flags alone. Example: a
        // password change (4) followed by a validity change (1) leaves 0x18 pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the model as local field 0, so its property notifications arrive in onFieldChange;
     * then stores the model, marks 0x1 and schedules a pass.
     */
    @Override
    public void setModel(@Nullable AccountSettingsObservable model) {
        // A null model is accepted. executeBindings() then writes null text, hides the progress bar and disables
        // save.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            // Every mask in executeBindings() includes 0x1, so this refreshes every bound view.
            mDirtyFlags |= 0x1L;
        }
        // 11 is the id setVariable() accepts; raising it tells listeners on this binding that the
        // model variable changed.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock and the binding work runs outside
        // it, so a change arriving mid-pass sets fresh bits for the next pass instead of being
        // wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one model even if setModel() runs
        // meanwhile.
        AccountSettingsObservable model = this.model;
        java.lang.String modelPasswordJavaLangObjectNull = null;
        boolean modelIsValid = false;
        int modelLoadingViewVISIBLEViewGONE = 0;
        boolean modelLoadingViewNotModelLoadingViewVISIBLEViewGONE = false;
        java.lang.String modelLoadingViewNotModelLoadingViewVISIBLEViewGONEModelLoadingViewVISIBLEViewGONETextViewGONE = null;
        java.lang.String modelEmailJavaLangObjectNull = null;
        java.lang.String modelUsernameJavaLangObjectNull = null;

        // 0x7f covers every bit read below. Each write mask is also a subset of it, so a pass with
        // none of these bits set neither reads nor writes.
        if ((dirtyFlags & 0x7fL) != 0) {


            // valid when username, email and password are all non-empty
            if ((dirtyFlags & 0x51L) != 0) {
                // Example: username "ann", an empty email and password "pw" fail the email check,
                // so save is disabled; a null model leaves modelIsValid false.
                if (model != null) {
                    modelIsValid = model.username.length() > 0 && model.email.length() > 0
                            && model.password.length() > 0;
                }
            }
            // Stays false for a null model, which leaves the progress bar GONE and the save label
            // as R.string.save.
            boolean modelLoading = false;
            // read model.loading
            if ((dirtyFlags & 0x61L) != 0) {
                if (model != null) {
                    // read model.loading
                    modelLoading = model.loading;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelLoading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read !model.loading
                modelLoadingViewNotModelLoadingViewVISIBLEViewGONE = !modelLoading;
                // read model.loading ? View.VISIBLE : View.GONE
                modelLoadingViewVISIBLEViewGONE = ((modelLoading) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelLoadingViewNotModelLoadingViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // While loading, the bar is VISIBLE and the label is the R.string.string_empty
                // resource; when idle, the bar is GONE and the label is R.string.save.
                if (modelLoadingViewNotModelLoadingViewVISIBLEViewGONE) {
                    modelLoadingViewNotModelLoadingViewVISIBLEViewGONEModelLoadingViewVISIBLEViewGONETextViewGONE = saveButton.getResources().getString(R.string.save);
                } else {
                    modelLoadingViewNotModelLoadingViewVISIBLEViewGONEModelLoadingViewVISIBLEViewGONETextViewGONE = saveButton.getResources().getString(R.string.string_empty);
                }
            }
            // read model.email
            if ((dirtyFlags & 0x45L) != 0) {
                if (model != null) {
                    modelEmailJavaLangObjectNull = model.email;
                }
            }
            // read model.password
            if ((dirtyFlags & 0x49L) != 0) {
                if (model != null) {
                    modelPasswordJavaLangObjectNull = model.password;
                }
            }
            // read model.username
            if ((dirtyFlags & 0x43L) != 0) {
                if (model != null) {
                    modelUsernameJavaLangObjectNull = model.username;
                }
            }
        }
        // Each write runs only when its mask matches. Example: a username change alone (0x2)
        // updates descriptionField and leaves the other fields' text untouched.
        if ((dirtyFlags & 0x49L) != 0) {
            // nameField shows model.password, the same pair nameWatcher writes back. setText skips
            // a field whose text already matches, so echoing an edit does not fire the watcher
            // again.
            TextViewBindingAdapter.setText(this.nameField, modelPasswordJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.descriptionField, null, null, null, descriptionWatcher);
            TextViewBindingAdapter.setTextWatcher(this.urlField, null, null, null, urlWatcher);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionField, modelUsernameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.progressBar.setVisibility(modelLoadingViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.saveButton, modelLoadingViewNotModelLoadingViewVISIBLEViewGONEModelLoadingViewVISIBLEViewGONETextViewGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.urlField, modelEmailJavaLangObjectNull);
        }
        // Enabled state follows validity (0x10), a new model (0x1) or the first pass (0x40).
        if ((dirtyFlags & 0x51L) != 0) {
            this.saveButton.setEnabled(modelIsValid);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 11 is the model's variable id, the one setModel() raises.
        if (variableId == 11) {
            setModel((AccountSettingsObservable) variable);
            return true;
        }
        return false;
    }
}
