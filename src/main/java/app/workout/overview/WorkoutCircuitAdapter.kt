/*
 * Renders each workout circuit as a row whose container is filled at bind time with newly inflated
 * exercise views and arrow dividers, tinted by an optional accent color. The adapter hands that
 * color to every holder it creates. onBindViewHolder only appends to exercisesContainer and never
 * clears it, which is why onCreateViewHolder marks rows as having transient state.
 */
package app.workout.overview

import android.content.res.ColorStateList
import android.graphics.drawable.VectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.databinding.ItemCircuitOverviewBinding
import app.shred.android.databinding.LayoutCircuitExerciseOverviewBinding
import app.shred.android.feature.workout.presentation.workoutSessionOverview.WorkoutCircuitOverview
import app.shred.android.util.dpToPx
import app.shred.android.util.loadLegacyImageUrl
import app.shred.android.util.screenWidth

class WorkoutCircuitAdapter(
    val circuits: List<WorkoutCircuitOverview>,
    val accentColor: Int?
) :
    RecyclerView.Adapter<WorkoutCircuitAdapter.CircuitViewHolder>() {

    /**
     * Holds the row binding plus the adapter's accent color, which onBindViewHolder reads back.
     */
    class CircuitViewHolder(
        val binding: ItemCircuitOverviewBinding,
        val accentColor: Int?
    ) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircuitViewHolder {
        val binding =
            ItemCircuitOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Views with transient state are not recycled, so exercise rows added on bind are not reused
        binding.root.setHasTransientState(true)
        return CircuitViewHolder(binding, accentColor)
    }

    override fun onBindViewHolder(holder: CircuitViewHolder, position: Int) {
        val currentCircuit = circuits[position]
        // The completion overlay shows only for circuits flagged complete.
        holder.binding.completedOverlay.visibility =
            if (currentCircuit.complete) View.VISIBLE else View.GONE
        val accentColor = holder.accentColor

        // The loop is indexed so the last exercise can skip its trailing divider.
        for (index in currentCircuit.exercises.withIndex()) {
            val exercise = index.value

            // The parent is passed only to resolve layout params; attach is false, and the view is
            // added to exercisesContainer further down.
            val exerciseBinding = LayoutCircuitExerciseOverviewBinding.bind(
                LayoutInflater.from(holder.binding.root.context).inflate(
                    R.layout.layout_circuit_exercise_overview,
                    holder.binding.root,
                    false
                )
            )

            exerciseBinding.apply {
                textExerciseTitle.text = exercise.title
                textExerciseSubtitle.text = exercise.subTitle
                imageExercise.loadLegacyImageUrl("cover/", exercise.imageCover)
                labelCurrent.visibility =
                    if (exercise.isCurrentExercise) View.VISIBLE else View.GONE
                // Without an accent color, the title falls back to the exercise_orange resource
                // and the label tint is set to null.
                if (exercise.isCurrentExercise) {
                    textExerciseTitle.setTextColor(
                        accentColor
                            ?: holder.binding.root.context.getColor(R.color.exercise_orange)
                    )
                    labelCurrent.backgroundTintList =
                        accentColor?.let { ColorStateList.valueOf(it) }
                }

                holder.binding.exercisesContainer.addView(root)

                // Dividers go only between exercises: with three exercises, indices 0 and 1 get
                // one and index 2 does not.
                if (index.index < currentCircuit.exercises.size - 1) {
                    val itemDivider = LayoutInflater.from(
                        holder.binding.exercisesContainer.context
                    ).inflate(R.layout.view_exercise_divider, holder.binding.exercisesContainer, false)
                    val exerciseDivider =
                        itemDivider.findViewById<AppCompatImageView>(R.id.image_exercise_divider)!!
                    with(holder.binding.exercisesContainer.context) {
                        // mutate() keeps setTint from changing other drawables loaded from the
                        // same resource; the cast throws if the resource is not a VectorDrawable.
                        val tintedDrawable =
                            getDrawable(R.drawable.ic_arrow_divider_orange)!!.mutate()
                        val orangePressedDrawable = (tintedDrawable as VectorDrawable).apply {
                            accentColor?.let { setTint(it) }
                        }
                        exerciseDivider.setImageDrawable(orangePressedDrawable)
                        val ivParams = LinearLayout.LayoutParams(
                            dpToPx(12F),
                            dpToPx(28F)
                        ).apply {
                            setMargins(0, dpToPx(8F), 0, dpToPx(7F))
                            // Example for a 1080 px screen, if dpToPx converts at density 3: (1080
                            // - 84 - 78) * 0.26 = 238, so marginStart = 119 - 18 = 101 px. This
                            // centers the 12dp arrow at half that width.
                            val width =
                                ((screenWidth() - dpToPx(28F) - dpToPx(26F)) * 0.26).toInt()
                            marginStart = width / 2 - dpToPx(6F)
                        }
                        itemDivider.layoutParams = ivParams
                    }
                    holder.binding.exercisesContainer.addView(itemDivider)
                }
            }
        }

        holder.binding.tvRounds.text = currentCircuit.roundsString

        holder.binding.tvRounds.backgroundTintList =
            accentColor?.let { ColorStateList.valueOf(it) }

        // The bottom circuit divider is hidden on the last circuit only.
        holder.binding.circuitDivider.root.visibility =
            if (position < circuits.size - 1) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = circuits.size
}
