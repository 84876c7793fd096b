/*
 * Wraps a class card view tree whose root is a ConstraintLayout and exposes its details molecule,
 * options molecule and video player as typed fields. bind() finds the three children by id and
 * builds the binding through the constructor, which only stores them.
 */
package app.shred.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import app.shred.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shred.android.feature.classFeed.presentation.view.ClassCardDetailsMolecule;
import app.shred.android.feature.classFeed.presentation.view.ClassCardOptionsMolecule;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for a class card with details, options and a video player.
 */
public final class ClassCardBinding {

    /**
     * The root container holding the video and the card.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Class card details molecule.
     */
    @NonNull
    public final ClassCardDetailsMolecule details;

    /**
     * Class card options molecule.
     */
    @NonNull
    public final ClassCardOptionsMolecule options;

    /**
     * A PlayerView instance for video playback.
     */
    @NonNull
    public final PlayerView player;

    public ClassCardBinding(@NonNull ConstraintLayout root, @NonNull ClassCardDetailsMolecule headerComponent, @NonNull ClassCardOptionsMolecule footerComponent, @NonNull PlayerView playerView) {
        this.root = root;
        this.details = headerComponent;
        this.options = footerComponent;
        this.player = playerView;
    }

    @NonNull
    public static ClassCardBinding bind(@NonNull View rootView) {
        ClassCardDetailsMolecule details = rootView.findViewById(R.id.details);
        ClassCardOptionsMolecule options = rootView.findViewById(R.id.options);
        PlayerView player = rootView.findViewById(R.id.player);
        // All three lookups run before one combined check, so the message names the whole card
        // layout rather than the child that is missing.
        if (details == null || options == null || player == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.fragment_class_card));
        }
        // The root is cast without a check, so a root of another view type throws
        // ClassCastException here rather than the NullPointerException above.
        return new ClassCardBinding((ConstraintLayout) rootView, details, options, player);
    }
}
