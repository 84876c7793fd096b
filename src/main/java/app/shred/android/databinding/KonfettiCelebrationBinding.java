/*
 * Holds typed references to a celebration screen: a confetti animation view, a button, three
 * circle avatars, a badge image and four text labels. The constructor takes sixteen views but
 * stores eleven; the content card, the illustration image, the date and author containers and one
 * extra text view are dropped.
 */
package app.shred.android.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Binding for a layout with a KonfettiView, a button, circle images and text labels.
 */
public final class KonfettiCelebrationBinding {

    /**
     * Root container.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;


    /**
     * Konfetti animation view.
     */
    @NonNull
    public final KonfettiView confetti;

    /**
     * The avatar fields keep the parameter order: first, second, third.
     */
    @NonNull
    public final CircleImageView avatarFirst;

    @NonNull
    public final CircleImageView avatarSecond;

    @NonNull
    public final CircleImageView avatarThird;

    /**
     * Set from badgeImage; the illustrationImage parameter of the same type is not kept.
     */
    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView primaryLabel;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final TextView tertiaryLabel;

    @NonNull
    public final TextView quaternaryLabel;

    /**
     * The five TextView parameters are told apart only by position: primaryTextView fills
     * primaryLabel, secondaryTextView fills secondaryLabel, authorTextView fills tertiaryLabel and
     * metaTextView fills quaternaryLabel, while extraTextView is discarded.
     */
    public KonfettiCelebrationBinding(@NonNull ConstraintLayout rootView, @NonNull Button button, @NonNull KonfettiView confettiView, @NonNull LinearLayout contentCard, @NonNull ImageView illustrationImage, @NonNull CircleImageView avatarFirstImage, @NonNull CircleImageView avatarSecondImage, @NonNull CircleImageView avatarThirdImage, @NonNull ImageView badgeImage, @NonNull LinearLayout dateContainer, @NonNull LinearLayout authorContainer, @NonNull TextView primaryTextView, @NonNull TextView extraTextView, @NonNull TextView secondaryTextView, @NonNull TextView authorTextView, @NonNull TextView metaTextView) {
        this.root = rootView;
        this.button = button;
        this.confetti = confettiView;
        this.avatarFirst = avatarFirstImage;
        this.avatarSecond = avatarSecondImage;
        this.avatarThird = avatarThirdImage;
        this.badge = badgeImage;
        this.primaryLabel = primaryTextView;
        this.secondaryLabel = secondaryTextView;
        this.tertiaryLabel = authorTextView;
        this.quaternaryLabel = metaTextView;
    }
}
