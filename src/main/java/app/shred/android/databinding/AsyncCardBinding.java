/*
 * Binds the async workout card layout by finding its nine child views by ID and keeping them, with
 * the ConstraintLayout root, in final fields. Callers start with either inflate overload, which
 * inflates the layout, attaches it to a parent only if asked, and hands the new view to bind.
 * Callers can also pass an already inflated view to bind directly. bind checks each lookup in a
 * fixed order and throws on the first view that is absent, so a returned binding always holds
 * every view. No view is looked up again after construction.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.shred.android.R;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout/fragment_async_card.xml. */
public final class AsyncCardBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialTextView asyncCheersCount;
  @NonNull
  public final MaterialTextView asyncUserName;
  @NonNull
  public final MaterialTextView asyncCoachName;
  @NonNull
  public final MaterialTextView asyncDurationTime;
  @NonNull
  public final MaterialTextView asyncWorkoutType;
  @NonNull
  public final MaterialTextView asyncScoreNum;
  @NonNull
  public final MaterialButton classDetailBtn;
  @NonNull
  public final ImageView asyncUserAvatar;
  /**
   * Only the PlayerView is held here; nothing in this class attaches a player to it or releases
   * one.
   */
  @NonNull
  public final PlayerView asyncVideo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AsyncCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView asyncCheersCount, @NonNull MaterialTextView asyncUserName, @NonNull MaterialTextView asyncCoachName, @NonNull MaterialTextView asyncDurationTime, @NonNull MaterialTextView asyncWorkoutType, @NonNull MaterialTextView asyncScoreNum, @NonNull MaterialButton classDetailBtn, @NonNull ImageView asyncUserAvatar, @NonNull PlayerView asyncVideo) {
    this.rootView = rootView;
    this.asyncCheersCount = asyncCheersCount;
    this.asyncUserName = asyncUserName;
    this.asyncCoachName = asyncCoachName;
    this.asyncDurationTime = asyncDurationTime;
    this.asyncWorkoutType = asyncWorkoutType;
    this.asyncScoreNum = asyncScoreNum;
    this.classDetailBtn = classDetailBtn;
    this.asyncUserAvatar = asyncUserAvatar;
    this.asyncVideo = asyncVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsyncCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams for the root from, so
    // the root's layout_ attributes are not applied until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsyncCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams from it
    // while still returning the inflated root itself, which is what bind needs; inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_async_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsyncCardBinding bind(@NonNull View rootView) {
    // View.findViewById also matches rootView itself, not only its descendants. The checks run top
    // to bottom, so if both async_score_num and async_video are missing, the exception names
    // async_score_num.
    MaterialTextView asyncCheersCount = rootView.findViewById(R.id.async_cheers_count);
    if (asyncCheersCount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_cheers_count));
    }
    MaterialTextView asyncUserName = rootView.findViewById(R.id.async_user_name);
    if (asyncUserName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_user_name));
    }
    MaterialTextView asyncCoachName = rootView.findViewById(R.id.async_coach_name);
    if (asyncCoachName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_coach_name));
    }
    MaterialTextView asyncDurationTime = rootView.findViewById(R.id.async_duration_time);
    if (asyncDurationTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_duration_time));
    }
    MaterialTextView asyncWorkoutType = rootView.findViewById(R.id.async_workout_type);
    if (asyncWorkoutType == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_workout_type));
    }
    MaterialTextView asyncScoreNum = rootView.findViewById(R.id.async_score_num);
    if (asyncScoreNum == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_score_num));
    }
    MaterialButton classDetailBtn = rootView.findViewById(R.id.class_detail_btn);
    if (classDetailBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.class_detail_btn));
    }
    ImageView asyncUserAvatar = rootView.findViewById(R.id.async_user_avatar);
    if (asyncUserAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_user_avatar));
    }
    PlayerView asyncVideo = rootView.findViewById(R.id.async_video);
    if (asyncVideo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.async_video));
    }
    // Throws ClassCastException when bind is given a view that is not a ConstraintLayout, for
    // example the root of another layout.
    return new AsyncCardBinding((ConstraintLayout) rootView, asyncCheersCount, asyncUserName, asyncCoachName, asyncDurationTime, asyncWorkoutType, asyncScoreNum, classDetailBtn, asyncUserAvatar, asyncVideo);
  }
}
