/*
 * Shows a stepper of alternate exercise rows, each with a number, name, first equipment, image and
 * left and right arrows, where the selected row swaps its info for a save button and a bordered
 * image. Clicks on the arrows, the image and the save button go to StepperClickListener instances.
 * They are built anew on each bind with the row's item, holder, callbacks and the selection at
 * that moment. The selection lives in selectedPosition and changes through
 * SetSelectedItemFunction, which rebinds every row so that both the old and the new selected row
 * redraw.
 */
package app.workout.alternate

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.databinding.ItemBottomSheetAlternateExerciseBinding
import app.shred.android.util.loadLegacyImageUrl
import app.shred.android.util.systemDpToPx
import unnamed.StepperClickListener

class AlternateExerciseAdapter(
    private val onLeftClicked: (Int) -> Unit,
    private val onRightClicked: (Int) -> Unit,
    private val onSaveClicked: (WorkoutExerciseOptionsUiModel.AlternateExerciseOptionUiModel) -> Unit,
    private val strokeColor: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before rows can appear; until then getItemCount reports 0, so
     * onBindViewHolder never reads it.
     */
    lateinit var alternateExercises: List<WorkoutExerciseOptionsUiModel.AlternateExerciseOptionUiModel>
    /**
     * -1 matches no row, so every row shows its info until something sets a position.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return if (::alternateExercises.isInitialized) alternateExercises.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AlternateExerciseViewHolder).binding.apply {
            val item = alternateExercises[position]
            val context = holder.itemView.context
            val count = alternateExercises.size
            // The number and the arrow visibility come from this position, not from the position
            // argument.
            val adapterPosition = holder.bindingAdapterPosition
            val currentSelectedPosition = selectedPosition
            // Passed to every listener so that a click can change the selection and trigger a full
            // rebind.
            val setSelectedItem = SetSelectedItemFunction(this@AlternateExerciseAdapter)

            // Shown one-based: the row at position 0 reads as number 1 in the alternate_number
            // format.
            numberText.text =
                String.format(
                    context.getString(R.string.alternate_number),
                    adapterPosition + 1
                )

            titleText.text = item.exerciseName
            subtitleText.text = item.firstEquipment

            // A row without an image URL clears the image a recycled holder may still show.
            exerciseImage.loadLegacyImageUrl("cover/", item.imageUrl)

            // Both arrows are reset first because a recycled holder may still hide one from an
            // earlier row; with 3 items, position 0 hides the left arrow, position 2 hides the
            // right, and a single item hides both.
            arrowLeft.isVisible = true
            arrowRight.isVisible = true
            if (adapterPosition + 1 == 1) { // if the selected exercise is the first one
                arrowLeft.isVisible = false
            }
            if (adapterPosition + 1 == count) { // if the selected exercise is the last one
                arrowRight.isVisible = false
            }

            // Only the row whose position equals the selection shows the save button; every other
            // row shows its info.
            when (currentSelectedPosition) {
                holder.bindingAdapterPosition -> {
                    holder.showSaveButton(context)
                }
                else -> {
                    holder.showInfo()
                }
            }

            // The first argument selects the clicked view: 0 left arrow, 1 right arrow, 2 image, 3 save button
            arrowLeft.setOnClickListener(
                StepperClickListener(
                    0, currentSelectedPosition, holder, onLeftClicked, onRightClicked,
                    context, setSelectedItem, onSaveClicked, item
                )
            )
            // Each listener keeps currentSelectedPosition as it was at this bind, and it changes
            // only when the row is bound again.
            arrowRight.setOnClickListener(
                StepperClickListener(
                    1, currentSelectedPosition, holder, onLeftClicked, onRightClicked,
                    context, setSelectedItem, onSaveClicked, item
                )
            )
            exerciseImage.setOnClickListener(
                StepperClickListener(
                    2, currentSelectedPosition, holder, onLeftClicked, onRightClicked,
                    context, setSelectedItem, onSaveClicked, item
                )
            )
            saveButton.setOnClickListener(
                StepperClickListener(
                    3, currentSelectedPosition, holder, onLeftClicked, onRightClicked,
                    context, setSelectedItem, onSaveClicked, item
                )
            )
            // Set on every bind from the color the adapter handed to the holder.
            saveButton.backgroundTintList = ColorStateList.valueOf(holder.strokeColor)
            numberText.backgroundTintList = ColorStateList.valueOf(holder.strokeColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom_sheet_alternate_exercise, parent, false)
        return AlternateExerciseViewHolder(strokeColor, view)
    }

    /**
     * The holder keeps the stroke color for the selection border, and the binding is created once
     * per inflated view.
     */
    class AlternateExerciseViewHolder(val strokeColor: Int, view: View) :
        RecyclerView.ViewHolder(view) {
        val binding = ItemBottomSheetAlternateExerciseBinding.bind(view)
        fun showInfo() {
            binding.apply {
                saveButtonContainer.isVisible = false
                infoContainer.isVisible = true
                // Removes the border that showSaveButton puts on the image.
                exerciseImage.background = null
            }
        }

        fun showSaveButton(context: Context) {
            binding.apply {
                saveButtonContainer.isVisible = true
                infoContainer.isVisible = false

                // mutate() gives this view its own drawable state, so changing the stroke does not
                // alter other users of the same resource.
                val border = context.getDrawable(R.drawable.bg_view_border_orange)?.mutate()
                
                // A resource that is not a GradientDrawable can take no stroke, so the image is
                // then left without a border.
                if (border is GradientDrawable) {
                    border.setStroke(systemDpToPx(2), strokeColor)
                    exerciseImage.background = border
                } else {
                    exerciseImage.background = null
                }
            }
        }
    }
}
