/*
 * Holds the cardio exercise page's root and twenty-one child views, as the caller passes them in.
 * There is no inflate or bind and no null check, so every field is exactly what the constructor
 * received. Four of the fields are nested SegmentedProgressBinding objects rather than views, and
 * the views inside them are reached through those bindings.
 */
package app.shred.android.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shred.android.common.view.CheckButtonAtom;
import app.shred.android.common.view.CoachTipButtonAtom;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for fragment_cardio_equipment_exercise_page.xml; CardioEquipmentExercisePageFragment
 * looks the views up and hands them to this constructor.
 */
public final class CardioEquipmentExerciseBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * This container is a ConstraintLayout nested inside the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout cardioExerciseActionBtnContainer;
  @NonNull
  public final TextView cardioExerciseCoachTip;
  @NonNull
  public final PlayerView cardioExerciseVideo;
  @NonNull
  public final CheckButtonAtom checkButton;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final CoachTipButtonAtom coachTipButton;
  @NonNull
  public final LinearLayout directionItemContainer;
  /**
   * The barriers are held like any other view. Their positions come from the constraints they
   * reference, and nothing here changes them.
   */
  @NonNull
  public final Barrier directionTipBarrier;
  @NonNull
  public final Barrier directionTipBarrierTop;
  /**
   * The four direction items are SegmentedProgressBinding objects, not views, so code that needs
   * the item's view goes through that binding's own fields or root.
   */
  @NonNull
  public final SegmentedProgressBinding firstDirectionItem;
  @NonNull
  public final SegmentedProgressBinding fourthDirectionItem;
  @NonNull
  public final Barrier guidelineEndRepItem;
  @NonNull
  public final Barrier guidelineStartRepItem;
  @NonNull
  public final MaterialButton ivPlayPauseExercise;
  @NonNull
  public final ProgressBar pbExercise;
  @NonNull
  public final SegmentedProgressBinding secondDirectionItem;
  @NonNull
  public final TextView textTipTitle;
  @NonNull
  public final SegmentedProgressBinding thirdDirectionItem;
  @NonNull
  public final TextView tvTimer;
  @NonNull
  public final TextView tvTimerStart;
  @NonNull
  public final ImageView videoCoverImg;

  /**
   * The constructor takes twenty-two arguments in a fixed order. The four
   * SegmentedProgressBinding, four Barrier and five TextView parameters mean that swapping two of
   * the same type still compiles and silently binds the wrong view.
   */
  public CardioEquipmentExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardioExerciseActionBtnContainer, @NonNull TextView cardioExerciseCoachTip, @NonNull PlayerView cardioExerciseVideo, @NonNull CheckButtonAtom checkButton, @NonNull ImageButton closeButton, @NonNull CoachTipButtonAtom coachTipButton, @NonNull LinearLayout directionItemContainer, @NonNull Barrier directionTipBarrier, @NonNull Barrier directionTipBarrierTop, @NonNull SegmentedProgressBinding firstDirectionItem, @NonNull SegmentedProgressBinding fourthDirectionItem, @NonNull Barrier guidelineEndRepItem, @NonNull Barrier guidelineStartRepItem, @NonNull MaterialButton ivPlayPauseExercise, @NonNull ProgressBar pbExercise, @NonNull SegmentedProgressBinding secondDirectionItem, @NonNull TextView textTipTitle, @NonNull SegmentedProgressBinding thirdDirectionItem, @NonNull TextView tvTimer, @NonNull TextView tvTimerStart, @NonNull ImageView videoCoverImg) {
    this.rootView = rootView;
    this.cardioExerciseActionBtnContainer = cardioExerciseActionBtnContainer;
    this.cardioExerciseCoachTip = cardioExerciseCoachTip;
    this.cardioExerciseVideo = cardioExerciseVideo;
    this.checkButton = checkButton;
    this.closeButton = closeButton;
    this.coachTipButton = coachTipButton;
    this.directionItemContainer = directionItemContainer;
    this.directionTipBarrier = directionTipBarrier;
    this.directionTipBarrierTop = directionTipBarrierTop;
    this.firstDirectionItem = firstDirectionItem;
    this.fourthDirectionItem = fourthDirectionItem;
    this.guidelineEndRepItem = guidelineEndRepItem;
    this.guidelineStartRepItem = guidelineStartRepItem;
    this.ivPlayPauseExercise = ivPlayPauseExercise;
    this.pbExercise = pbExercise;
    this.secondDirectionItem = secondDirectionItem;
    this.textTipTitle = textTipTitle;
    this.thirdDirectionItem = thirdDirectionItem;
    this.tvTimer = tvTimer;
    this.tvTimerStart = tvTimerStart;
    this.videoCoverImg = videoCoverImg;
  }

  /**
   * Returns the ConstraintLayout handed to the constructor; no override marker is used because the
   * class implements no interface.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
