/*
 * Binds exercise overview models to rows that show a title, subtitle, cover image and a
 * current-exercise label. The adapter reads only its own mutable items list, so a row changes only
 * when that list is edited and the adapter is notified.
 */
package app.workout.exercise.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.databinding.ExerciseItemBinding
import app.shred.android.feature.workout.presentation.pages.circuit.model.ExerciseOverviewUiModel
import app.shred.android.util.loadLegacyImageUrl

class ExerciseOverviewAdapter(initialItems: List<ExerciseOverviewUiModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is copied once here, so later changes to the caller's list never reach the adapter;
     * the quick workout overview replaces the items in place when its exercises change.
     */
    val items: MutableList<ExerciseOverviewUiModel> = initialItems.toMutableList()
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        (holder as ExerciseOverviewUiModel.ExerciseOverviewViewHolder).binding.apply {
            titleText.text = model.title
            subtitleText.text = model.subTitle
            exerciseImage.loadLegacyImageUrl("cover/", model.imageCover)
            // Set on every bind so that a recycled row does not keep the label of an earlier
            // current exercise.
            currentLabel.isVisible =
                model.isCurrentExercise
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_exercise_overview, parent, false)
        // The binding is made once per inflated view and kept in the holder for all later binds.
        return ExerciseOverviewUiModel.ExerciseOverviewViewHolder(ExerciseItemBinding.bind(view))
    }
}
