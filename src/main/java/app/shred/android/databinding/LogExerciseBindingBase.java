/*
 * Abstract ViewDataBinding base for the exercise-logging screen, holding its views as public final
 * fields set once in the constructor. The views cover a log-history container with its
 * RecyclerView and chevron buttons, a weight-logging container with plus and log controls, and the
 * alternate-exercise containers, list, texts and buttons with a loading indicator.
 * LogExerciseBinding supplies every view from its mapped slots.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LogExerciseBindingBase extends ViewDataBinding {
    public final ConstraintLayout alternateAvailableContainer;
    public final ConstraintLayout alternateConfirmationContainer;
    public final RecyclerView alternateExercisesRecyclerView;
    /**
     * alternateAvailableText and replaceText are stored under different names from their
     * constructor parameters, textAlternateAvailable and textReplace.
     */
    public final TextView alternateAvailableText;
    /**
     * logPlusButton is typed ImageView and logButton is typed TextView, so only those widget
     * types' APIs are available on them.
     */
    public final ImageView logPlusButton;
    public final ConstraintLayout chooseAlternateContainer;
    public final TextView logButton;
    public final TextView replaceText;
    public final RecyclerView logHistoryRecyclerView;
    public final ConstraintLayout logWeightContainer;
    public final ConstraintLayout logHistoryContainer;
    public final LinearLayout rootLayout;
    /**
     * Holds the view with the choose_alternate_back_icon ID, typed as ImageButton.
     */
    public final ImageButton chooseAlternateBackButton;
    public final ImageButton imgChevronLeft;
    public final ImageButton imgChevronRight;
    public final AppCompatButton justForNowButton;
    public final ProgressBar loadingIndicator;
    public final AppCompatButton yesAlwaysButton;

    /**
     * Parameters follow the subclass's cast order, not the field order. Several share a type (five
     * ConstraintLayouts and four TextViews), so a misordered argument compiles and binds the wrong
     * view.
     */
    public LogExerciseBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout alternateAvailableContainer,
            ConstraintLayout alternateConfirmationContainer, RecyclerView alternateExercisesRecyclerView,
            LinearLayout rootLayout, ImageView logPlusButton,
            ImageButton chooseAlternateBackButton, ConstraintLayout chooseAlternateContainer,
            TextView chooseAlternateTitleText, ImageView iconAlternate,
            ImageView iconReplace, ImageButton imgChevronLeft,
            ImageButton imgChevronRight, AppCompatButton justForNowButton,
            ProgressBar loadingIndicator, TextView logButton,
            ConstraintLayout logHistoryContainer, ConstraintLayout logWeightContainer,
            RecyclerView logHistoryRecyclerView,
            TextView textAlternateAvailable, TextView textReplace,
            AppCompatButton yesAlwaysButton) {
        // _localFieldCount is the number of observables the subclass registers; LogExerciseBinding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.alternateAvailableContainer = alternateAvailableContainer;
        this.alternateConfirmationContainer = alternateConfirmationContainer;
        this.alternateExercisesRecyclerView = alternateExercisesRecyclerView;
        this.rootLayout = rootLayout;
        this.logPlusButton = logPlusButton;
        this.chooseAlternateBackButton = chooseAlternateBackButton;
        this.chooseAlternateContainer = chooseAlternateContainer;
        this.imgChevronLeft = imgChevronLeft;
        this.imgChevronRight = imgChevronRight;
        this.justForNowButton = justForNowButton;
        this.loadingIndicator = loadingIndicator;
        this.logButton = logButton;
        this.logHistoryContainer = logHistoryContainer;
        this.logWeightContainer = logWeightContainer;
        this.logHistoryRecyclerView = logHistoryRecyclerView;
        this.alternateAvailableText = textAlternateAvailable;
        this.replaceText = textReplace;
        this.yesAlwaysButton = yesAlwaysButton;
    }

}
