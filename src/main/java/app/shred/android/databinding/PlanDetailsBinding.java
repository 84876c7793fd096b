/*
 * Holds typed references to a plan details screen rooted in a LinearLayout: three material
 * buttons, four included section bindings and seven text views. The constructor takes twenty-eight
 * views and keeps fifteen, dropping every container, the image view, the error text and the
 * suggestion text.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a plan details layout with buttons, included sections and text views.
 */
public final class PlanDetailsBinding {

    /**
     * The view root holding the entire PlanDetails.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    /**
     * The sections are numbered by constructor order: includedHeader, includedCta, includedSummary
     * and includedDescription become the first to fourth section.
     */
    @NonNull
    public final IncludedHeaderBinding firstSection;

    @NonNull
    public final IncludedFooterBinding secondSection;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView label;

    @NonNull
    public final IncludedSummaryBinding thirdSection;

    @NonNull
    public final IncludedDetailsBinding fourthSection;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView footer;

    /**
     * Nine TextView parameters share one type, so position alone decides which field each fills;
     * the three buttons fill primary, secondary and tertiary in order, with button3 becoming
     * tertiaryButton.
     */
    public PlanDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton primaryButton,
                              @NonNull MaterialButton secondaryButton, @NonNull MaterialButton button3, @NonNull ConstraintLayout topContainer,
                              @NonNull IncludedHeaderBinding includedHeader, @NonNull IncludedFooterBinding includedCta,
                              @NonNull LinearLayout recommendationsContainer, @NonNull LinearLayout exerciseContainer,
                              @NonNull LinearLayout extensionsContainer, @NonNull TextView title, @NonNull TextView subtitle,
                              @NonNull ConstraintLayout trainingStyleContainer, @NonNull TextView label, @NonNull IncludedSummaryBinding includedSummary,
                              @NonNull IncludedDetailsBinding includedDescription, @NonNull LinearLayout guestSearchContainer, @NonNull TextView value,
                              @NonNull LinearLayout guestButtonsContainer, @NonNull TextView caption, @NonNull TextView note, @NonNull ImageView imageView,
                              @NonNull ConstraintLayout errorContainer, @NonNull TextView errorTextView, @NonNull TextView footer, @NonNull TextView suggestTextView,
                              @NonNull LinearLayout suggestContainer, @NonNull LinearLayout accountListContainer) {
        this.root = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = button3;
        this.firstSection = includedHeader;
        this.secondSection = includedCta;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.thirdSection = includedSummary;
        this.fourthSection = includedDescription;
        // value is the TextView that follows guestSearchContainer.
        this.value = value;
        this.caption = caption;
        this.note = note;
        // footer comes from the twenty-fifth parameter; errorTextView before it and
        // suggestTextView after it are dropped.
        this.footer = footer;
    }
}
