package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shred.android.ui.views.CircuitView;

/**
 * Binding for a circuit workout layout with buttons, labels, a {@link CircuitView},
 * an included row and a progress bar.
 */
public final class CircuitWorkoutBinding {

    /**
     * The root view {@link CircuitWorkoutBinding}.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Button at the top of the circuit workout layout.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final ImageButton plusButton;

    @NonNull
    public final AppCompatTextView logLabel;

    @NonNull
    public final TextView statusText;

    /**
     * CircuitView showing the items of the workout.
     */
    @NonNull
    public final CircuitView circuitView;

    /**
     * Included row binding.
     */
    @NonNull
    public final SetRowBinding row;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Arguments map straight onto fields. The header container becomes controlsLayout and the
     * CircuitView parameter is named list. Two ImageButton and two AppCompatTextView parameters
     * share a type, so swapping them compiles without error.
     */
    public CircuitWorkoutBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backButton,
                                 @NonNull LinearLayout headerContainer, @NonNull ImageButton plusButton, @NonNull AppCompatTextView logLabel,
                                 @NonNull TextView statusText, @NonNull CircuitView list, @NonNull SetRowBinding row, @NonNull ProgressBar progressBar,
                                 @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.controlsLayout = headerContainer;
        this.plusButton = plusButton;
        this.logLabel = logLabel;
        this.statusText = statusText;
        this.circuitView = list;
        this.row = row;
        this.progress = progressBar;
        this.footerText = footerText;
    }
}
