/*
 * Shows a list of alternate exercises as cards, each with a 1-based number, a name, its first
 * equipment entry, a cover image and left/right arrows. The adapter keeps one selected position;
 * the card at that position shows the save button container and an orange image border instead of
 * the info container. Clicks on the arrows, the image and the save button go to
 * AlternateExerciseListener. Each listener gets a type code, the selection at bind time, the
 * holder, the three callbacks and a setSelectedItem lambda that moves the selection and redraws
 * every row. alternateExercises must be assigned before any row is bound.
 */
package app.shred.android.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.entity.AlternateExercise
import app.shred.android.databinding.ItemAlternateExerciseBinding
import app.shred.android.util.loadLegacyImageUrl
import unnamed.AlternateExerciseListener

class AlternateExerciseAdapter(
    private val onLeftClicked: (Int) -> Unit,
    private val onRightClicked: (Int) -> Unit,
    private val onSaveClicked: (AlternateExercise) -> Unit,
) : RecyclerView.Adapter<AlternateExerciseAdapter.AlternateExerciseViewHolder>() {

    /**
     * -1 matches no adapter position, because positions start at 0, so every card starts with its
     * save button hidden.
     */
    private var selectedPosition = -1
    /**
     * Assigning this list does not notify the adapter by itself; getItemCount reports 0 until the
     * list is first set.
     */
    lateinit var alternateExercises: List<AlternateExercise>

    override fun getItemCount(): Int {
        return if (this::alternateExercises.isInitialized) alternateExercises.size else 0
    }

    /**
     * All rows share view type 0, so they share one layout and one holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: AlternateExerciseViewHolder, position: Int) {
        val alternateExercise = alternateExercises[position]
        val size = alternateExercises.size

        // The parameter shadows the bound position. It stores the chosen position and calls
        // notifyDataSetChanged, so every row rebinds: the old card hides its save button and the
        // new one shows it.
        val setSelectedItem = { position: Int ->
            selectedPosition = position
            notifyDataSetChanged()
        }

        holder.binding.apply {
            val context = holder.itemView.context

            // The number comes from adapterPosition and is 1-based, so the card at position 0 is
            // labelled with 1 through the alternate_number format.
            val index = holder.adapterPosition + 1
            alternateExerciseNumberText.text = context.getString(R.string.alternate_number).format(index)
            alternateExerciseTitleText.text = alternateExercise.uiDisplayName

            // Only the first equipment entry is shown; with null or empty equipment the subtitle
            // is left untouched.
            alternateExercise.equipment?.firstOrNull()?.let {
                alternateExerciseSubtitleText.text = it
            }

            // A null cover skips the image load; otherwise the cover name is loaded under the
            // "cover/" prefix.
            alternateExercise.cover?.let {
                alternateExerciseImageView.loadLegacyImageUrl("cover/", it)
            }

            // With 3 items, the first card hides its left arrow and the third hides its right
            // arrow; a single item hides both.
            iconArrowLeft.visibility = if (index == 1) View.GONE else View.VISIBLE
            iconArrowRight.visibility = if (index == size) View.GONE else View.VISIBLE

            // The holder's current adapter position is compared with the selection, and one of the
            // two helpers runs on every bind, so a recycled view never keeps the save state of
            // another card.
            if (selectedPosition == holder.adapterPosition) {
                holder.showSaveButton(context)
            } else {
                holder.hideSaveButton()
            }

            // listener type: 0 = left arrow, 1 = right arrow, 2 = image, 3 = save button
            iconArrowLeft.setOnClickListener(
                AlternateExerciseListener(
                    0, selectedPosition, holder, onLeftClicked, onRightClicked, context, setSelectedItem, onSaveClicked, alternateExercise
                )
            )

            iconArrowRight.setOnClickListener(
                AlternateExerciseListener(
                    1, selectedPosition, holder, onLeftClicked, onRightClicked, context, setSelectedItem, onSaveClicked, alternateExercise
                )
            )

            alternateExerciseImageView.setOnClickListener(
                AlternateExerciseListener(
                    2, selectedPosition, holder, onLeftClicked, onRightClicked, context, setSelectedItem, onSaveClicked, alternateExercise
                )
            )

            // The selectedPosition passed to each listener is its value at bind time. Because
            // setSelectedItem rebinds all rows, new listeners carrying the updated value replace
            // these ones.
            alternateSaveButton.setOnClickListener(
                AlternateExerciseListener(
                    3, selectedPosition, holder, onLeftClicked, onRightClicked, context, setSelectedItem, onSaveClicked, alternateExercise
                )
            )
        }
    }

    /**
     * The row is inflated without attaching it, and the parent only supplies layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlternateExerciseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_alternate_exercise, parent, false
        )
        return AlternateExerciseViewHolder(view)
    }

    class AlternateExerciseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder and reused on every bind of that holder.
         */
        val binding: ItemAlternateExerciseBinding = ItemAlternateExerciseBinding.bind(itemView)

        /**
         * This is the inverse of hideSaveButton: it swaps the info container for the save
         * container and adds an orange border behind the image.
         */
        fun showSaveButton(context: Context) {
            binding.alternateSaveButtonContainer.visibility = View.VISIBLE
            binding.alternateInfoContainer.visibility = View.GONE
            binding.alternateExerciseImageView.background = context.getDrawable(R.drawable.bg_view_border_orange)
        }

        fun hideSaveButton() {
            binding.alternateSaveButtonContainer.visibility = View.GONE
            binding.alternateInfoContainer.visibility = View.VISIBLE
            // Clearing the background removes the orange border that showSaveButton set on this
            // recycled view.
            binding.alternateExerciseImageView.background = null
        }
    }
}
