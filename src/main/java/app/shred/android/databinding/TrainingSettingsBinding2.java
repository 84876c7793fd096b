/*
 * Gathers the views of a training settings screen into final fields for direct use, including
 * nested FooterBinding and BeginnerProgressBinding objects for its included layouts. Callers find
 * every view first and hand them to the constructor in layout order. The constructor does no
 * lookup or checking; it assigns the views that have fields here, following its parameter order
 * rather than the field declaration order.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.shred.android.ui.main.training.adapter.ScrollSpeedRecyclerView;
import app.shred.android.ui.views.CustomSwitch;

import io.alterac.blurkit.BlurLayout;

public final class TrainingSettingsBinding2 {
    /**
     * A nested binding, so the footer's own views are reached through its fields rather than by
     * separate lookups.
     */
    @NonNull
    public final FooterBinding footerInclude;
    @NonNull
    public final BlurLayout blurLayout;
    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final ConstraintLayout switchContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomSwitch toggle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final ScrollSpeedRecyclerView list;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout header;
    /**
     * Also a nested binding; the included content layout's views live in its fields.
     */
    @NonNull
    public final BeginnerProgressBinding contentInclude;

    /**
     * Seven parameters are ConstraintLayout, five AppCompatTextView and six Guideline, so the
     * compiler cannot catch two of the same type being swapped; for example, passing container
     * where panel is expected compiles but makes panel name the wrong view.
     */
    public TrainingSettingsBinding2(@NonNull ConstraintLayout root, @NonNull ConstraintLayout header,
            @NonNull FooterBinding footerInclude, @NonNull BeginnerProgressBinding contentInclude,
            @NonNull BlurLayout blurLayout, @NonNull FrameLayout blurFrame, @NonNull ImageView backgroundImage,
            @NonNull ImageView overlayImage, @NonNull ConstraintLayout panel, @NonNull AppCompatTextView headerText,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull ConstraintLayout switchContainer,
            @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull LinearLayout optionsLayout, @NonNull FrameLayout frame,
            @NonNull ProgressBar progressBar, @NonNull View divider, @NonNull LinearLayout detailsLayout,
            @NonNull ScrollView scrollView, @NonNull CustomSwitch toggle, @NonNull Guideline switchStartGuideline,
            @NonNull Guideline switchEndGuideline, @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarLayout,
            @NonNull TextView toolbarTitle, @NonNull ConstraintLayout container,
            @NonNull Guideline containerStartGuideline, @NonNull Guideline containerEndGuideline,
            @NonNull ConstraintLayout bottomBar, @NonNull ScrollSpeedRecyclerView list,
            @NonNull AppCompatTextView tipsTextView) {
        // root and header come first in both the parameters and the assignments, while the field
        // declarations start with footerInclude, so match the parameter list when adding a view.
        this.root = root;
        this.header = header;
        this.footerInclude = footerInclude;
        this.contentInclude = contentInclude;
        this.blurLayout = blurLayout;
        this.panel = panel;
        this.switchContainer = switchContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionsLayout = optionsLayout;
        this.frame = frame;
        this.divider = divider;
        this.toggle = toggle;
        this.toolbar = toolbar;
        this.container = container;
        this.bottomBar = bottomBar;
        this.list = list;
    }
}
