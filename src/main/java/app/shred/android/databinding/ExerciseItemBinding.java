/*
 * Binds an exercise list row: bind() looks up the image, current label, right guideline, subtitle
 * and title inside the row and hands them to the constructor, which keeps all but the guideline.
 * The lookups run in a fixed order and stop at the first missing view, so the exception names
 * exactly that view.
 */
package app.shred.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.shred.android.R;

public final class ExerciseItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView exerciseImage;

    @NonNull
    public final TextView currentLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ExerciseItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView labelCurrent,
                               @NonNull Guideline rightGuideline, @NonNull TextView textExerciseSubtitleText, @NonNull TextView textView) {
        this.root = rootView;
        this.exerciseImage = imageView;
        this.currentLabel = labelCurrent;
        this.subtitleText = textExerciseSubtitleText;
        this.titleText = textView;
    }

    @NonNull
    public static ExerciseItemBinding bind(@NonNull View rootView) {
        // id holds the id of the most recent lookup, which is the one that failed once control
        // leaves the labeled block.
        int id;
        missingId:
        {
            id = R.id.image_exercise;
            final ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView != null) {
                id = R.id.label_current;
                final TextView labelCurrent = (TextView) rootView.findViewById(id);
                if (labelCurrent != null) {
                    id = R.id.rightGuideLine;
                    // The guideline must be present for binding to succeed, even though the
                    // constructor does not keep it.
                    final Guideline rightGuideline = (Guideline) rootView.findViewById(id);
                    if (rightGuideline != null) {
                        id = R.id.text_exercise_subtitle;
                        final TextView textExerciseSubtitleText = (TextView) rootView.findViewById(id);
                        if (textExerciseSubtitleText != null) {
                            id = R.id.text_exercise_title;
                            final TextView textView = (TextView) rootView.findViewById(id);
                            if (textView != null) {
                                return new ExerciseItemBinding((ConstraintLayout) rootView,
                                                               imageView, labelCurrent, rightGuideline, textExerciseSubtitleText, textView);
                            }
                        }
                        // Reached when the subtitle or title lookup fails; breaking out jumps
                        // straight to the throw with id still set to that view. For example, if
                        // the image, label, guideline and subtitle are found but the title is not,
                        // the message names text_exercise_title.
                        break missingId;
                    }
                    // Reached when the guideline is missing, with id still set to
                    // R.id.rightGuideLine.
                    break missingId;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                                               .concat(rootView.getResources().getResourceName(id)));
    }
}
