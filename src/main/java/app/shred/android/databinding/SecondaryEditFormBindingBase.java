/*
 * Abstract ViewDataBinding base for an edit form whose model is ExerciseModel2. It keeps the
 * form's progress bar, URL and name fields, icon and save button as final fields, and the current
 * model as a field that is not final.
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

import app.shred.android.feature.accountSettings.handlers.ExerciseModel2;

public abstract class SecondaryEditFormBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final EditText urlField;
    public final ImageView iconImage;
    public final Button saveButton;
    public final EditText nameField;

    /**
     * Starts null; a subclass's setModel assigns it.
     */
    public ExerciseModel2 model;

    public SecondaryEditFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
    ProgressBar progressBar, EditText urlField, ImageView iconImage,
    Button saveButton, Toolbar toolbar, TextView toolbarTitleText, EditText nameField) {
        // _localFieldCount is the number of observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);

        this.progressBar = progressBar;
        this.urlField = urlField;
        this.iconImage = iconImage;
        this.saveButton = saveButton;
        this.nameField = nameField;
    }

    public abstract void setModel(ExerciseModel2 model);
}
