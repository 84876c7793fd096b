/*
 * Inflates dialog_fragment_coach_tips.xml and binds an ExoPlayer PlayerView, a title TextView, a
 * tips RecyclerView and a close ImageView. inflate hands the new root to bind, which resolves the
 * four ids inside a labeled block. The first missing id leaves the block and is reported by name,
 * so a binding is returned only when all four views exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import app.shred.android.R;

/**
 * View binding for dialog_fragment_coach_tips.xml.
 */
public final class DialogFragmentCoachTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView coachTipsVideo;

  @NonNull
  public final TextView exerciseTitleText;

  @NonNull
  public final RecyclerView coachTipsList;

  @NonNull
  public final ImageView coachTipsCloseButton;

  private DialogFragmentCoachTipsBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView coachTipsVideo, @NonNull TextView exerciseTitleText, @NonNull RecyclerView coachTipsList, @NonNull ImageView coachTipsCloseButton) {
    this.rootView = rootView;
    this.coachTipsVideo = coachTipsVideo;
    this.exerciseTitleText = exerciseTitleText;
    this.coachTipsList = coachTipsList;
    this.coachTipsCloseButton = coachTipsCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCoachTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCoachTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_coach_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCoachTipsBinding bind(@NonNull View rootView) {
    // Holds the id being searched. After a break it is the id that failed, which the error path
    // turns into a resource name.
    int id;
    missingId: {
      id = R.id.coach_tips_video;
      // findChildViewById looks only below rootView, never at rootView itself, and returns null
      // when rootView is not a ViewGroup.
      PlayerView coachTipsVideo = ViewBindings.findChildViewById(rootView, id);
      if (coachTipsVideo == null) {
        break missingId;
      }
      id = R.id.exercise_title_text;
      TextView exerciseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitleText == null) {
        break missingId;
      }
      id = R.id.coach_tips_list;
      RecyclerView coachTipsList = ViewBindings.findChildViewById(rootView, id);
      if (coachTipsList == null) {
        break missingId;
      }
      id = R.id.coach_tips_close_button;
      ImageView coachTipsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (coachTipsCloseButton == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new DialogFragmentCoachTipsBinding((ConstraintLayout) rootView, coachTipsVideo, exerciseTitleText, coachTipsList, coachTipsCloseButton);
    }
    // If coach_tips_list is absent, for example, id still holds coach_tips_list here and the
    // message names it, while the close button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
