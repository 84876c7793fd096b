/*
 * Binds a video view layout under a ConstraintLayout root: a player, an exercise image, a header
 * icon, a title, a play button and a tooltip view. inflate creates the layout unattached, adds it
 * to the parent when asked, and binds it. bind looks up six ids in a fixed order inside a labelled
 * block. The first failed lookup breaks out to a single throw naming that id, so a binding is
 * constructed only when all six views exist.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.R;
import app.shred.android.ui.views.TooltipHintView;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding for view_video.xml.
 */
public final class ViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView imageExercise;

  @NonNull
  public final ImageView imageIconHeader;

  @NonNull
  public final TextView textExerciseTitle;

  @NonNull
  public final TooltipHintView videoTooltipView;

  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so bind is the only route to an instance.
   */
  private ViewVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonPlay, @NonNull ImageView imageExercise, @NonNull ImageView imageIconHeader, @NonNull TextView textExerciseTitle, @NonNull TooltipHintView videoTooltipView, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.imageExercise = imageExercise;
    this.imageIconHeader = imageIconHeader;
    this.textExerciseTitle = textExerciseTitle;
    this.videoTooltipView = videoTooltipView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached layout with no parent. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.button_play;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.image_exercise;
      ImageView imageExercise = ViewBindings.findChildViewById(rootView, id);
      if (imageExercise == null) {
        break missingId;
      }

      id = R.id.image_icon_header;
      ImageView imageIconHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageIconHeader == null) {
        break missingId;
      }

      id = R.id.text_exercise_title;
      TextView textExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExerciseTitle == null) {
        break missingId;
      }

      id = R.id.video_tooltip_view;
      TooltipHintView videoTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (videoTooltipView == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewVideoBinding((ConstraintLayout) rootView, buttonPlay, imageExercise, imageIconHeader, textExerciseTitle, videoTooltipView, videoView);
    }
    // Example: if the first five lookups succeed and video_view does not, id is R.id.video_view
    // here, and the message ends with a name of the form package:id/video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
