/*
 * Binds the rest screen shown between exercises: a blurred bottom panel, rest and progress texts,
 * a progress bar, an up-next label, the upcoming exercise row, a quote with its author, a next
 * button, an overlay background and a tooltip. There are two inflate entry points; the
 * one-argument form delegates with no parent and no attachment, and both end in bind. bind
 * resolves all eleven views beneath the given root in declaration order and throws a
 * NullPointerException naming the first absent ID. Because the constructor runs only after every
 * check passes, bind never returns a partly filled instance. The instance keeps these references
 * for its whole life and exposes the root through getRoot.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.shred.android.R;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.shred.android.ui.views.ExerciseRowView;
import app.shred.android.ui.views.TooltipHintView;
import eightbitlab.com.blurview.BlurView;

/** View binding of layout/fragment_rest_between_exercises.xml. */
public final class FragmentRestBetweenExercisesBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BlurView blurBottom;

  @NonNull
  public final TextView restText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView upNextText;

  @NonNull
  public final ExerciseRowView nextExercise;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView quoteAuthorText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final View overlayBackgroundView;

  @NonNull
  public final TooltipHintView restTooltipView;

  public FragmentRestBetweenExercisesBinding(@NonNull View rootView, @NonNull BlurView blurBottom, @NonNull TextView restText, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull TextView upNextText, @NonNull ExerciseRowView nextExercise, @NonNull TextView quoteText, @NonNull TextView quoteAuthorText, @NonNull Button nextButton, @NonNull View overlayBackgroundView, @NonNull TooltipHintView restTooltipView) {
    this.rootView = rootView;
    this.blurBottom = blurBottom;
    this.restText = restText;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.upNextText = upNextText;
    this.nextExercise = nextExercise;
    this.quoteText = quoteText;
    this.quoteAuthorText = quoteAuthorText;
    this.nextButton = nextButton;
    this.overlayBackgroundView = overlayBackgroundView;
    this.restTooltipView = restTooltipView;
  }

  /**
   * getRoot is a plain method here rather than an override, because this class does not implement
   * ViewBinding and so cannot be passed where one is expected.
   */
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestBetweenExercisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, with the parent used only for layout parameters, leaves the choice of
    // attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_rest_between_exercises, parent, false);
    // A true flag with a null parent throws at addView, before any view lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestBetweenExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestBetweenExercisesBinding bind(@NonNull View rootView) {
    BlurView blurBottom = rootView.findViewById(R.id.blur_bottom);
    if (blurBottom == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blur_bottom));
    }
    TextView restText = rootView.findViewById(R.id.rest_text);
    if (restText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rest_text));
    }
    ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
    }
    TextView progressText = rootView.findViewById(R.id.progress_text);
    if (progressText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_text));
    }
    TextView upNextText = rootView.findViewById(R.id.up_next_text);
    if (upNextText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.up_next_text));
    }
    // findViewById returns whatever view carries the ID and the assignment casts it, so a view of
    // another class under next_exercise fails with a ClassCastException rather than the
    // missing-view message; the same holds for rest_tooltip_view.
    ExerciseRowView nextExercise = rootView.findViewById(R.id.next_exercise);
    if (nextExercise == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_exercise));
    }
    TextView quoteText = rootView.findViewById(R.id.quote_text);
    if (quoteText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quote_text));
    }
    TextView quoteAuthorText = rootView.findViewById(R.id.quote_author_text);
    if (quoteAuthorText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quote_author_text));
    }
    Button nextButton = rootView.findViewById(R.id.next_button);
    if (nextButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.next_button));
    }
    // Kept as a plain View, so a view of any type with this ID is accepted.
    View overlayBackgroundView = rootView.findViewById(R.id.overlay_background_view);
    if (overlayBackgroundView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.overlay_background_view));
    }
    TooltipHintView restTooltipView = rootView.findViewById(R.id.rest_tooltip_view);
    if (restTooltipView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rest_tooltip_view));
    }
    return new FragmentRestBetweenExercisesBinding(rootView, blurBottom, restText, progressBar, progressText, upNextText, nextExercise, quoteText, quoteAuthorText, nextButton, overlayBackgroundView, restTooltipView);
  }
}
