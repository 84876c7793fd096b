/*
 * Binds the circuit exercise overview: an image, a current-exercise label, a title and a subtitle
 * under a LinearLayout root. inflate produces a detached view tree, adds it to the parent if
 * asked, and passes it to bind. bind resolves all four children in a fixed order and stops at the
 * first one missing. The public fields then give callers direct access without further lookups.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;

/**
 * View binding for layout_circuit_exercise_overview.xml.
 */
public final class LayoutCircuitExerciseOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageExercise;

  @NonNull
  public final TextView labelCurrent;

  @NonNull
  public final TextView textExerciseSubtitle;

  @NonNull
  public final TextView textExerciseTitle;

  private LayoutCircuitExerciseOverviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageExercise, @NonNull TextView labelCurrent, @NonNull TextView textExerciseSubtitle, @NonNull TextView textExerciseTitle) {
    this.rootView = rootView;
    this.imageExercise = imageExercise;
    this.labelCurrent = labelCurrent;
    this.textExerciseSubtitle = textExerciseSubtitle;
    this.textExerciseTitle = textExerciseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircuitExerciseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCircuitExerciseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning this layout's root rather than the parent, which
    // bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.layout_circuit_exercise_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircuitExerciseOverviewBinding bind(@NonNull View rootView) {
    // Lookup order is image, label, subtitle, title; id tracks the current one so the throw after
    // the block names it, e.g. with the image and label present but the subtitle absent the
    // message names text_exercise_subtitle.
    int id;
    missingId: {
      id = R.id.image_exercise;
      // Only descendants of the root are searched; an id placed on the root itself would not be
      // found.
      ImageView imageExercise = ViewBindings.findChildViewById(rootView, id);
      if (imageExercise == null) {
        break missingId;
      }
      id = R.id.label_current;
      TextView labelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (labelCurrent == null) {
        break missingId;
      }
      id = R.id.text_exercise_subtitle;
      TextView textExerciseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textExerciseSubtitle == null) {
        break missingId;
      }
      id = R.id.text_exercise_title;
      TextView textExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExerciseTitle == null) {
        break missingId;
      }
      return new LayoutCircuitExerciseOverviewBinding((LinearLayout) rootView, imageExercise, labelCurrent, textExerciseSubtitle, textExerciseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
