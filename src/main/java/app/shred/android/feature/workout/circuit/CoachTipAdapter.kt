/*
 * Shows a fixed list of coach tips in a RecyclerView, with each row holding the tip text, an
 * optional step image and the same avatar drawable.
 */
package app.shred.android.feature.workout.circuit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.feature.workout.presentation.CoachTipUiModel
import app.shred.android.util.loadLegacyImageUrl

class CoachTipAdapter(
    private val coachTips: List<CoachTipUiModel>,
    @DrawableRes val iconRes: Int,
) : RecyclerView.Adapter<CoachTipAdapter.CoachTipViewHolder>() {

    override fun getItemCount(): Int = coachTips.size

    /**
     * The list never changes after construction, so each position maps straight to an index in
     * coachTips.
     */
    override fun onBindViewHolder(holder: CoachTipViewHolder, position: Int) {
        val model = coachTips[position]
        holder.tipText.text = model.text
        // A tip with no image URL skips loading and clears the image. Images are fetched under the
        // "coaching/" path.
        holder.stepImage.loadLegacyImageUrl("coaching/", model.imageUrl)
        holder.coachAvatar.setImageResource(iconRes)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachTipViewHolder =
        CoachTipViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_coaching_step, parent, false)
        )

    class CoachTipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The !! makes binding fail fast with NullPointerException if the inflated layout lacks
        // one of these ids.
        val stepImage: ImageView = itemView.findViewById<ImageView>(R.id.iv_ex_step)!!
        val coachAvatar: ImageView = itemView.findViewById<ImageView>(R.id.ic_profile_coach)!!
        val tipText: TextView = itemView.findViewById<TextView>(R.id.tv_exercise_tip)!!
    }
}
