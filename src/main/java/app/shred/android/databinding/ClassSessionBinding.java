/*
 * Inflates layout/class_session.xml and resolves its seven required child views into final fields.
 * Callers use inflate, which inflates and then calls bind, or use bind directly on an already
 * inflated tree. bind looks each id up in a fixed order and throws on the first one that is
 * absent, so either every field is filled or no instance is made.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import app.shred.android.feature.classSession.presentation.ClassExerciseTimerView;
import com.google.android.material.button.MaterialButton;

/** View binding of layout/class_session.xml. */
public final class ClassSessionBinding implements ViewBinding {
  /**
   * The inflated FrameLayout itself, returned by getRoot; bind casts the view it is given to this
   * type.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout parentContainer;
  @NonNull
  public final FrameLayout classSessionVideo;
  @NonNull
  public final LinearLayout classSessionUserVideosContainer;
  @NonNull
  public final ProgressBar pbClassDuration;
  @NonNull
  public final ClassExerciseTimerView classExerciseTimer;
  @NonNull
  public final ProgressBar pbLoading;
  @NonNull
  public final MaterialButton cancelClassBtn;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ClassSessionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout parentContainer, @NonNull FrameLayout classSessionVideo, @NonNull LinearLayout classSessionUserVideosContainer, @NonNull ProgressBar pbClassDuration, @NonNull ClassExerciseTimerView classExerciseTimer, @NonNull ProgressBar pbLoading, @NonNull MaterialButton cancelClassBtn) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.classSessionVideo = classSessionVideo;
    this.classSessionUserVideosContainer = classSessionUserVideosContainer;
    this.pbClassDuration = pbClassDuration;
    this.classExerciseTimer = classExerciseTimer;
    this.pbLoading = pbLoading;
    this.cancelClassBtn = cancelClassBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ClassSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build LayoutParams;
    // attaching is done by hand below so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.class_session, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassSessionBinding bind(@NonNull View rootView) {
    LinearLayout parentContainer = rootView.findViewById(R.id.parent_container);
    if (parentContainer == null) {
      // The message carries the full resource name from getResourceName, in the form
      // <package>:id/parent_container, so the failing id is readable in a crash log.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.parent_container));
    }
    FrameLayout classSessionVideo = rootView.findViewById(R.id.class_session_video);
    if (classSessionVideo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_session_video));
    }
    LinearLayout classSessionUserVideosContainer = rootView.findViewById(R.id.class_session_user_videos_container);
    if (classSessionUserVideosContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_session_user_videos_container));
    }
    ProgressBar pbClassDuration = rootView.findViewById(R.id.pb_class_duration);
    if (pbClassDuration == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_class_duration));
    }
    ClassExerciseTimerView classExerciseTimer = rootView.findViewById(R.id.class_exercise_timer);
    if (classExerciseTimer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_exercise_timer));
    }
    ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
    }
    MaterialButton cancelClassBtn = rootView.findViewById(R.id.cancel_class_btn);
    if (cancelClassBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancel_class_btn));
    }
    // Throws ClassCastException if rootView is not a FrameLayout, for example when bind is called
    // on a child view instead of the layout root.
    return new ClassSessionBinding((FrameLayout) rootView, parentContainer, classSessionVideo, classSessionUserVideosContainer, pbClassDuration, classExerciseTimer, pbLoading, cancelClassBtn);
  }
}
