/*
 * Inflates dialog_fragment_exercise_rest.xml and binds its blur view, next button, timer, text
 * views and a nested exercise overview. bind resolves each id in a labeled block, exiting to one
 * error path that names the first missing id. The nested overview view is wrapped in its own
 * LayoutCircuitExerciseOverviewBinding during the same pass, so callers reach its children through
 * that binding instead of through fields here.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.common.view.ShredTimerAtom;
import eightbitlab.com.blurview.BlurView;
import app.shred.android.R;

/**
 * View binding for dialog_fragment_exercise_rest.xml.
 */
public final class DialogFragmentExerciseRestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final Button nextButton;

  /**
   * A nested binding rather than a View: it is built from the child view found under
   * next_exercise_overview.
   */
  @NonNull
  public final LayoutCircuitExerciseOverviewBinding nextExerciseOverview;

  @NonNull
  public final ShredTimerAtom progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView quoteAuthorText;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView restText;

  @NonNull
  public final TextView upNextText;

  private DialogFragmentExerciseRestBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView, @NonNull Button nextButton, @NonNull LayoutCircuitExerciseOverviewBinding nextExerciseOverview, @NonNull ShredTimerAtom progressBar, @NonNull TextView progressText, @NonNull TextView quoteAuthorText, @NonNull TextView quoteText, @NonNull TextView restText, @NonNull TextView upNextText) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.nextButton = nextButton;
    this.nextExerciseOverview = nextExerciseOverview;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.quoteAuthorText = quoteAuthorText;
    this.quoteText = quoteText;
    this.restText = restText;
    this.upNextText = upNextText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentExerciseRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentExerciseRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_exercise_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentExerciseRestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }
      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.next_exercise_overview;
      // Held as a plain View because only its presence is checked here; typing and binding its
      // contents is left to LayoutCircuitExerciseOverviewBinding.bind.
      View nextExerciseOverview = ViewBindings.findChildViewById(rootView, id);
      if (nextExerciseOverview == null) {
        break missingId;
      }
      // Runs before progress_bar and the text views are checked, so any exception thrown by the
      // nested bind surfaces ahead of a missing-view error for those later ids.
      LayoutCircuitExerciseOverviewBinding binding_nextExerciseOverview = LayoutCircuitExerciseOverviewBinding.bind(nextExerciseOverview);
      id = R.id.progress_bar;
      ShredTimerAtom progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }
      id = R.id.quote_author_text;
      TextView quoteAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorText == null) {
        break missingId;
      }
      id = R.id.quote_text;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }
      id = R.id.rest_text;
      TextView restText = ViewBindings.findChildViewById(rootView, id);
      if (restText == null) {
        break missingId;
      }
      id = R.id.up_next_text;
      TextView upNextText = ViewBindings.findChildViewById(rootView, id);
      if (upNextText == null) {
        break missingId;
      }
      // Reached only if all nine lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new DialogFragmentExerciseRestBinding((FrameLayout) rootView, blurView, nextButton, binding_nextExerciseOverview, progressBar, progressText, quoteAuthorText, quoteText, restText, upNextText);
    }
    // id is the last id tried, which after a break is the one that was not found. For example, a
    // missing quote_text yields a message with the quote_text resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
