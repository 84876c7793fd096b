/*
 * Abstract data-binding base for an exercise log screen that stores its lists, containers,
 * buttons, icons and texts as public final fields. A concrete subclass maps the view tree and
 * passes each view to the constructor, which forwards the binding component, root view and local
 * field count to ViewDataBinding and assigns the rest; the subclass supplies the binding logic.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ExerciseLogBinding extends ViewDataBinding {

    public static final int ZERO;

    /**
     * Distinct from the root view given to the super constructor: this field holds the
     * ConstraintLayout passed as constraintLayout, while getRoot() still returns the view given to
     * super.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ConstraintLayout sheetRoot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconStart;

    @NonNull
    public final ImageView iconEnd;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final ConstraintLayout emptyState;

    @NonNull
    public final ConstraintLayout secondaryContainer;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final AppCompatButton secondaryButton;

    static {
        ZERO = 0;
    }

    /**
     * Of the twenty-two parameters, imageTextTitle and the ProgressBar component2 are accepted but
     * not stored. Many parameters share ConstraintLayout, ImageView or TextView, so only their
     * position decides which field a view ends up in.
     */
    public ExerciseLogBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout,
                                 ConstraintLayout exerciseLogSearchRoute, RecyclerView recyclerView, LinearLayout exerciseLogSearchTitle,
                                 ImageView exerciseLogSearchIcon, ImageButton closeButton, ConstraintLayout exerciseLogContainer, TextView imageTextTitle,
                                 ImageView exerciseLogSearchValidationError, ImageView exerciseLogSearchIsSuccessful, AppCompatButton buttonSearch, ProgressBar component2,
                                 TextView exerciseLogSearchInput, ConstraintLayout isLoadedContainer, ConstraintLayout secondaryContainer, RecyclerView historyList,
                                 TextView imageTextSubtitle, TextView imageTextSource, AppCompatButton secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.root = constraintLayout;
        this.contentRoot = exerciseLogSearchRoute;
        this.list = recyclerView;
        this.header = exerciseLogSearchTitle;
        this.backButton = exerciseLogSearchIcon;
        this.closeButton = closeButton;
        this.sheetRoot = exerciseLogContainer;
        this.iconStart = exerciseLogSearchValidationError;
        this.iconEnd = exerciseLogSearchIsSuccessful;
        this.primaryButton = buttonSearch;
        // titleText is filled from exerciseLogSearchInput, not from imageTextTitle.
        this.titleText = exerciseLogSearchInput;
        this.emptyState = isLoadedContainer;
        this.secondaryContainer = secondaryContainer;
        this.historyList = historyList;
        // countText and dateText come from imageTextSubtitle and imageTextSource respectively.
        this.countText = imageTextSubtitle;
        this.dateText = imageTextSource;
        this.secondaryButton = secondaryButton;
    }
}
