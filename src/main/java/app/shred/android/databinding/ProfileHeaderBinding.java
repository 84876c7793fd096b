/*
 * Exposes a profile header's container layout and title view, each under two names: rootLayout and
 * containerQuickHiitPanel both hold the container argument, and titleText and quickHiitText both
 * hold the title view.
 */
package app.shred.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressWarnings("unchecked")
public final class ProfileHeaderBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout containerQuickHiitPanel;
    @NonNull
    public final TextView quickHiitText;

    public ProfileHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView chevronIcon,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull ImageView logoIcon
    ) {
        // rootLayout takes container rather than rootView, so anything done through rootLayout
        // acts on that container.
        this.rootLayout = container;
        this.titleText = titleText;
        this.containerQuickHiitPanel = container;
        this.quickHiitText = titleText;
    }

}
