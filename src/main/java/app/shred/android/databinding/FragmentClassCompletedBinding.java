/*
 * Keeps typed references to the views of the class-completed layout, so callers can reach them
 * without repeated lookups. An instance comes from inflate, which builds the view tree from
 * R.layout.fragment_class_completed and then calls bind, or from calling bind directly on a root
 * that already exists. bind resolves each child view by id and throws on the first one it cannot
 * find. The private constructor then stores them in final fields, so a binding that is returned
 * never holds a null view.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.shred.android.feature.classCompleted.presentation.view.PublishToggleMolecule;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/fragment_class_completed.xml. */
public final class FragmentClassCompletedBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout. getRoot hands it back so callers can
   * place it in a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView classCompleteDuration;
  @NonNull
  public final LinearLayout highlightVideosContainer;
  @NonNull
  public final MaterialButton highlightPlayBtn;
  @NonNull
  public final PublishToggleMolecule moleculePublishToggle;
  @NonNull
  public final MaterialButton challengeFriendsBtn;
  @NonNull
  public final MaterialButton doneClassCompletedBtn;

  private FragmentClassCompletedBinding(@NonNull LinearLayout rootView, @NonNull TextView classCompleteDuration, @NonNull LinearLayout highlightVideosContainer, @NonNull MaterialButton highlightPlayBtn, @NonNull PublishToggleMolecule moleculePublishToggle, @NonNull MaterialButton challengeFriendsBtn, @NonNull MaterialButton doneClassCompletedBtn) {
    this.rootView = rootView;
    this.classCompleteDuration = classCompleteDuration;
    this.highlightVideosContainer = highlightVideosContainer;
    this.highlightPlayBtn = highlightPlayBtn;
    this.moleculePublishToggle = moleculePublishToggle;
    this.challengeFriendsBtn = challengeFriendsBtn;
    this.doneClassCompletedBtn = doneClassCompletedBtn;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentClassCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout's own root and not the parent.
    // A non-null parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.fragment_class_completed, parent, false);
    // Attaching is done by hand here instead. Passing true with a null parent throws, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up in field order, and the first null result throws NullPointerException. For
   * example, if only the play button is absent, the message ends in id/highlight_play_btn. A root
   * that is not a LinearLayout fails later, at the cast.
   */
  @NonNull
  public static FragmentClassCompletedBinding bind(@NonNull View rootView) {
    TextView classCompleteDuration = rootView.findViewById(R.id.class_complete_duration);
    if (classCompleteDuration == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_complete_duration));
    }
    LinearLayout highlightVideosContainer = rootView.findViewById(R.id.highlight_videos_container);
    if (highlightVideosContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.highlight_videos_container));
    }
    MaterialButton highlightPlayBtn = rootView.findViewById(R.id.highlight_play_btn);
    if (highlightPlayBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.highlight_play_btn));
    }
    PublishToggleMolecule moleculePublishToggle = rootView.findViewById(R.id.molecule_publish_toggle);
    if (moleculePublishToggle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.molecule_publish_toggle));
    }
    MaterialButton challengeFriendsBtn = rootView.findViewById(R.id.challenge_friends_btn);
    if (challengeFriendsBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.challenge_friends_btn));
    }
    MaterialButton doneClassCompletedBtn = rootView.findViewById(R.id.done_class_completed_btn);
    if (doneClassCompletedBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.done_class_completed_btn));
    }
    // Reached only when all six lookups found a view.
    return new FragmentClassCompletedBinding((LinearLayout) rootView, classCompleteDuration, highlightVideosContainer, highlightPlayBtn, moleculePublishToggle, challengeFriendsBtn, doneClassCompletedBtn);
  }
}
