package app.shred.android.feature.workout.presentation

import android.os.Parcelable
import app.shred.android.model.Gender
import kotlinx.parcelize.Parcelize

/**
 * The coach tips dialog's content (CoachTipsDialogFragment, extra EXTRA_COACH_TIP_LIST): the exercise's video and
 * title, its tips, and the trainer's gender, which picks the avatar shown beside each tip.
 */
@Parcelize
data class CoachTipListUiModel(
    val videoUrl: String?,
    val exerciseTitle: String,
    val coachTips: List<CoachTipUiModel>,
    val gender: Gender?,
) : Parcelable
