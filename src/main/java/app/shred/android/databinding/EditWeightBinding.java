/*
 * Holds typed references to an edit-weight screen: save and back buttons, an icon, a text input, a
 * label, a slider and two value texts. The constructor takes fourteen views but keeps nine; the
 * content card, hint icon and the title, subtitle and caption texts are accepted and dropped.
 */
package app.shred.android.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a layout with a seekBar and an input.
 */
public final class EditWeightBinding {

    /**
     * The root containing the main component.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView icon;

    /**
     * Text input.
     */
    @NonNull
    public final EditText input;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final SeekBar slider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView unitText;

    /**
     * Several parameters share the TextView type, so callers must pass them in exactly this order;
     * a swap still compiles but puts a view in the wrong field.
     */
    public EditWeightBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
                             @NonNull ImageButton cancelButton, @NonNull ImageView iconImage, @NonNull LinearLayout contentCard,
                             @NonNull EditText commentInput, @NonNull ImageView commentHintIcon, @NonNull TextView labelText,
                             @NonNull SeekBar seekBar, @NonNull TextView weightValueText, @NonNull TextView valueText,
                             @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText) {
        this.root = rootView;
        this.saveButton = buttonSave;
        this.backButton = cancelButton;
        this.icon = iconImage;
        this.input = commentInput;
        this.labelText = labelText;
        this.slider = seekBar;
        // The field valueText is filled from weightValueText, while the parameter named valueText
        // fills unitText on the next line.
        this.valueText = weightValueText;
        this.unitText = valueText;
    }
}
