/*
 * Shows a fixed list of coaching tips, one row each with the tip text, a step image loaded under
 * the "coaching/" path and the same coach icon on every row. The list is given at construction and
 * never replaced, so the item count is always its size.
 */
package app.shred.android.presentation.adapter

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
    private val items: List<CoachTipUiModel>,
    @DrawableRes private val iconResId: Int,
) : RecyclerView.Adapter<CoachTipAdapter.CoachTipViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CoachTipViewHolder, position: Int) {
        val step = items[position]
        holder.tipText.text = step.text
        // Rows without imageName skip the load and clear stepImage.
        holder.stepImage.loadLegacyImageUrl("coaching/", step.imageName)
        // The single iconResId from the constructor is set on every row.
        holder.profileImage.setImageResource(iconResId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachTipViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_coaching_step, parent, false)
        return CoachTipViewHolder(view)
    }

    class CoachTipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails while the holder is created if the row layout lacks any of these three ids.
         */
        val stepImage: ImageView = itemView.findViewById<ImageView>(R.id.iv_ex_step)!!
        val profileImage: ImageView = itemView.findViewById<ImageView>(R.id.ic_profile_coach)!!
        val tipText: TextView = itemView.findViewById<TextView>(R.id.tv_exercise_tip)!!
    }
}
