/*
 * Abstract ViewDataBinding base for the account-settings edit form. It keeps the form's three
 * EditTexts, progress bar, icon and save button as final fields, plus the current
 * AccountSettingsObservable model, which the subclass's setModel assigns and its executeBindings
 * reads.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.shred.android.feature.accountSettings.handlers.AccountSettingsObservable;

public abstract class EditFormBindingBase extends ViewDataBinding {
    public final EditText nameField;
    public final EditText descriptionField;
    public final ProgressBar progressBar;
    public final ImageView iconImage;
    public final EditText urlField;
    public final Button saveButton;

    /**
     * Starts null and is not final, so setModel can replace it after construction.
     */
    public AccountSettingsObservable model;

    public EditFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
    EditText nameField, EditText descriptionField, ProgressBar progressBar,
    ImageView iconImage, EditText urlField, Button saveButton, Toolbar toolbar, TextView toolbarTitleText) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass registers;
        // EditFormBinding passes 1, for the model.
        super(_bindingComponent, _root, _localFieldCount);

        this.nameField = nameField;
        this.descriptionField = descriptionField;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.urlField = urlField;
        this.saveButton = saveButton;
    }

    public abstract void setModel(AccountSettingsObservable model);
}
