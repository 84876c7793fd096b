/*
 * Binds the coaching-notes layout: a close button, a list of coaching steps, a title text and an
 * exercise video view under a ConstraintLayout root. inflate builds the layout and then calls
 * bind. bind checks the four views through nested null tests and reports the first one it cannot
 * find. The constructor is public, so a binding can also be built from views gathered elsewhere.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.shred.android.R;
import app.shred.android.ui.views.ExerciseVideoView;

/** View binding of layout/fragment_coaching_notes.xml. */
public final class FragmentCoachingNotesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView coachingStepsRecyclerView;

  @NonNull
  public final TextView exerciseTitleText;

  @NonNull
  public final ExerciseVideoView exerciseVideoView;

  public FragmentCoachingNotesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull RecyclerView coachingStepsRecyclerView, @NonNull TextView exerciseTitleText,
      @NonNull ExerciseVideoView exerciseVideoView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coachingStepsRecyclerView = coachingStepsRecyclerView;
    this.exerciseTitleText = exerciseTitleText;
    this.exerciseVideoView = exerciseVideoView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_coaching_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingNotesBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just made, so when control falls through to the throw,
    // it names the first view that could not be found.
    int id = R.id.close_button;
    ImageButton closeButton = rootView.findViewById(id);
    if (closeButton != null) {
      id = R.id.coaching_steps_recycler_view;
      RecyclerView coachingStepsRecyclerView = rootView.findViewById(id);
      if (coachingStepsRecyclerView != null) {
        id = R.id.exercise_title_text;
        TextView exerciseTitleText = rootView.findViewById(id);
        if (exerciseTitleText != null) {
          id = R.id.exercise_video_view;
          ExerciseVideoView exerciseVideoView = rootView.findViewById(id);
          if (exerciseVideoView != null) {
            // Reached only when all four lookups found a view. The cast needs the layout root to
            // be a ConstraintLayout.
            return new FragmentCoachingNotesBinding((ConstraintLayout) rootView, closeButton, coachingStepsRecyclerView,
                exerciseTitleText, exerciseVideoView);
          }
        }
      }
    }
    // For example, if the close button is present but the recycler view is not, id is still
    // coaching_steps_recycler_view, and the message ends in id/coaching_steps_recycler_view.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
