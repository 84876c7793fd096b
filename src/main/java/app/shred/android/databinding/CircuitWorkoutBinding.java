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
    public final ImageButton buttonNext;

    @NonNull
    public final LinearLayout circuitViewContainer;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatTextView exerciseSubtitleText;

    @NonNull
    public final TextView exerciseTitleText;

    /**
     * CircuitView showing the items of the workout.
     */
    @NonNull
    public final CircuitView exercisesView;

    /**
     * Included row binding.
     */
    @NonNull
    public final ImageCardBinding itemExerciseFooterLayout;

    @NonNull
    public final ProgressBar timerBar;

    @NonNull
    public final AppCompatTextView timerText;

    /**
     * Arguments map straight onto fields. The header container becomes circuitViewContainer and the
     * CircuitView parameter is named list. Two ImageButton and two AppCompatTextView parameters
     * share a type, so swapping them compiles without error.
     */
    public CircuitWorkoutBinding(@NonNull ConstraintLayout root, @NonNull ImageButton backButton,
                                 @NonNull LinearLayout headerContainer, @NonNull ImageButton plusButton, @NonNull AppCompatTextView logLabel,
                                 @NonNull TextView statusText, @NonNull CircuitView list, @NonNull ImageCardBinding row, @NonNull ProgressBar progressBar,
                                 @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.buttonNext = backButton;
        this.circuitViewContainer = headerContainer;
        this.closeButton = plusButton;
        this.exerciseSubtitleText = logLabel;
        this.exerciseTitleText = statusText;
        this.exercisesView = list;
        this.itemExerciseFooterLayout = row;
        this.timerBar = progressBar;
        this.timerText = footerText;
    }
}
