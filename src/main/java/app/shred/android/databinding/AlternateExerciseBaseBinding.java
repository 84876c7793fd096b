/*
 * Holds typed references to the views of an alternate-exercise layout on top of the data binding
 * base class, so callers read them as final fields instead of looking them up. A subclass such as
 * AlternateExerciseBinding2 finds the views, casts them and passes them to the constructor in its
 * fixed parameter order. The base stores each one unchanged, so passing two views of the same type
 * in the wrong order silently swaps which view a field names.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AlternateExerciseBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_VIEW_ID = 0;
    @NonNull
    public final android.widget.ImageView exerciseImage;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final LinearLayout saveButtonContainer;
    @NonNull
    public final android.widget.ImageView arrowLeft;
    @NonNull
    public final android.widget.ImageView arrowRight;

    /**
     * The first three arguments go straight to ViewDataBinding; localFieldCount is how many
     * observable local fields the subclass tracks, and AlternateExerciseBinding2 passes 0.
     */
    public AlternateExerciseBaseBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView exerciseImage
        , android.widget.TextView numberText
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        , LinearLayout infoContainer
        , AppCompatButton saveButton
        , LinearLayout saveButtonContainer
        , android.widget.ImageView arrowLeft
        , android.widget.ImageView arrowRight
        ) {
        super(bindingComponent, root, localFieldCount);
        this.exerciseImage = exerciseImage;
        this.numberText = numberText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.infoContainer = infoContainer;
        this.saveButton = saveButton;
        this.saveButtonContainer = saveButtonContainer;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
    }
}
