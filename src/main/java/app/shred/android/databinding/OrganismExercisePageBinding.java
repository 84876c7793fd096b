/*
 * Binds the views of an exercise page to typed fields after checking that each one exists under a
 * root. inflate adds the layout's views straight into the given parent and then binds that parent,
 * so the parent itself becomes the root. bind looks up fourteen ids in a fixed order and stops at
 * the first one it cannot find, turning that id into a readable resource name for the exception.
 * Only when all fourteen are found does it call the private constructor.
 */
package app.shred.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.shred.android.feature.workout.presentation.pages.view.ExerciseBodyMolecule;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import app.shred.android.R;

/**
 * View binding for organism_exercise_page.xml.
 */
public final class OrganismExercisePageBinding implements ViewBinding {
  /**
   * Typed as plain View because, when built through inflate, it is the caller's parent group
   * rather than a view this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buttonLogPlus;

  @NonNull
  public final FrameLayout clickableVideoArea;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView exerciseTitleText;

  @NonNull
  public final MaterialButton exerciseVideoPlayBtn;

  @NonNull
  public final ImageView ivComplexity;

  @NonNull
  public final LinearLayout logWeightLayout;

  @NonNull
  public final ExerciseBodyMolecule moleculeExerciseBody;

  @NonNull
  public final TextView recentLoggedText;

  @NonNull
  public final TextView tvTipBody;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final ImageView videoCoverImg;

  @NonNull
  public final View videoOverlay;

  @NonNull
  public final PlayerView viewExerciseVideo;

  /**
   * Private, so bind is the only way to build an instance, and every field has been checked as
   * non-null before it gets here.
   */
  private OrganismExercisePageBinding(@NonNull View rootView, @NonNull ImageView buttonLogPlus, @NonNull FrameLayout clickableVideoArea, @NonNull ImageButton closeButton, @NonNull TextView exerciseTitleText, @NonNull MaterialButton exerciseVideoPlayBtn, @NonNull ImageView ivComplexity, @NonNull LinearLayout logWeightLayout, @NonNull ExerciseBodyMolecule moleculeExerciseBody, @NonNull TextView recentLoggedText, @NonNull TextView tvTipBody, @NonNull TextView tvTipTitle, @NonNull ImageView videoCoverImg, @NonNull View videoOverlay, @NonNull PlayerView viewExerciseVideo) {
    this.rootView = rootView;
    this.buttonLogPlus = buttonLogPlus;
    this.clickableVideoArea = clickableVideoArea;
    this.closeButton = closeButton;
    this.exerciseTitleText = exerciseTitleText;
    this.exerciseVideoPlayBtn = exerciseVideoPlayBtn;
    this.ivComplexity = ivComplexity;
    this.logWeightLayout = logWeightLayout;
    this.moleculeExerciseBody = moleculeExerciseBody;
    this.recentLoggedText = recentLoggedText;
    this.tvTipBody = tvTipBody;
    this.tvTipTitle = tvTipTitle;
    this.videoCoverImg = videoCoverImg;
    this.videoOverlay = videoOverlay;
    this.viewExerciseVideo = viewExerciseVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganismExercisePageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the layout's views are added into it and bind then
    // runs against that same container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent. Its
    // return value is not kept, because bind works on parent directly.
    inflater.inflate(R.layout.organism_exercise_page, parent);
    return bind(parent);
  }

  @NonNull
  public static OrganismExercisePageBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Every null result breaks out of this labelled block to the error path below. The block ends
    // in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.button_log_plus;
      ImageView buttonLogPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogPlus == null) {
        break missingId;
      }
      id = R.id.clickable_video_area;
      FrameLayout clickableVideoArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableVideoArea == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.exercise_title_text;
      TextView exerciseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitleText == null) {
        break missingId;
      }
      id = R.id.exercise_video_play_btn;
      MaterialButton exerciseVideoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseVideoPlayBtn == null) {
        break missingId;
      }
      id = R.id.iv_complexity;
      ImageView ivComplexity = ViewBindings.findChildViewById(rootView, id);
      if (ivComplexity == null) {
        break missingId;
      }
      id = R.id.log_weight_layout;
      LinearLayout logWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (logWeightLayout == null) {
        break missingId;
      }
      id = R.id.molecule_exercise_body;
      ExerciseBodyMolecule moleculeExerciseBody = ViewBindings.findChildViewById(rootView, id);
      if (moleculeExerciseBody == null) {
        break missingId;
      }
      id = R.id.recent_logged_text;
      TextView recentLoggedText = ViewBindings.findChildViewById(rootView, id);
      if (recentLoggedText == null) {
        break missingId;
      }
      id = R.id.tv_tip_body;
      TextView tvTipBody = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBody == null) {
        break missingId;
      }
      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }
      id = R.id.video_cover_img;
      ImageView videoCoverImg = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverImg == null) {
        break missingId;
      }
      id = R.id.video_overlay;
      View videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }
      id = R.id.view_exercise_video;
      PlayerView viewExerciseVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewExerciseVideo == null) {
        break missingId;
      }
      // Reached only after all fourteen lookups succeed.
      return new OrganismExercisePageBinding((View) rootView, buttonLogPlus, clickableVideoArea, closeButton, exerciseTitleText, exerciseVideoPlayBtn, ivComplexity, logWeightLayout, moleculeExerciseBody, recentLoggedText, tvTipBody, tvTipTitle, videoCoverImg, videoOverlay, viewExerciseVideo);
    }
    // Example: if button_log_plus is found but clickable_video_area is not, id holds
    // R.id.clickable_video_area here, and getResourceName yields a name of the form
    // package:id/clickable_video_area.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, so callers never receive a partly bound
    // page.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
