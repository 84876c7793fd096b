/*
 * Compound view for an exercise page. It inflates its layout into itself, paints the outer-space
 * background and exposes the child views through binding getters. Setting accentColor tints
 * several children at once and chooses the countdown background. Only the cardio blue, exercise
 * orange and HIIT green colours are accepted; any other value throws. The second init block reads
 * the initial accent from XML attributes and applies it through that setter.
 */
package app.shred.android.feature.workout.presentation.pages.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.shred.android.R
import app.di.StyleableIds
import app.shred.android.databinding.OrganismExercisePageBinding
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.button.MaterialButton

/**
 * Organism that represents an exercise page.
 */
class ExercisePageOrganism(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs)
{

    private lateinit var binding: OrganismExercisePageBinding

    init {
        //inflate from parent
        LayoutInflater.from(context).inflate(R.layout.organism_exercise_page, this, true)
        binding = OrganismExercisePageBinding.bind(this)

        setBackgroundColor(context.getColor(R.color.outerSpace))
    }

    val clickableVideoArea: ViewGroup
        get() = binding.clickableVideoArea

    val logRepButton: ViewGroup
        get() = binding.logWeightLayout

    val exerciseVideoView: PlayerView
        get() = binding.viewExerciseVideo

    val videoCoverImg: ImageView
        get() = binding.videoCoverImg

    val videoCoverOverlay: View
        get() = binding.videoOverlay

    val videoPlayBtn: MaterialButton
        get() = binding.exerciseVideoPlayBtn

    val exerciseTitle: TextView
        get() = binding.exerciseTitleText

    val closeButton: ImageButton
        get() = binding.closeButton

    val exerciseTipTitle: TextView
        get() = binding.tvTipTitle

    val exerciseTipBody: TextView
        get() = binding.tvTipBody

    val recentLoggedText: TextView
        get() = binding.recentLoggedText

    val recentLoggedRepComplexityIcon: ImageView
        get() = binding.ivComplexity

    val exerciseBodyMolecule: ExerciseBodyMolecule
        get() = binding.moleculeExerciseBody

    /**
     * The initializer writes the backing field directly without running the setter, so the 0 does
     * not throw. Later assignments do run the setter.
     */
    var accentColor: Int = 0
        set(value) {
            field = value
            exerciseBodyMolecule.checkButton.background.setTint(field)
            exerciseTipTitle.setTextColor(field)
            videoPlayBtn.iconTint = ColorStateList.valueOf(field)
            exerciseBodyMolecule.exerciseTimerCountDownMolecule.setProgressDrawableTint(field)
            binding.buttonLogPlus.imageTintList = ColorStateList.valueOf(field)

            // The match is by exact ARGB integer. For example, cardio blue with a different alpha
            // falls through to the else branch and throws.
            val buttonIcon = when (field) {
                context.getColor(R.color.cardio_blue) ->
                    context.getDrawable(R.drawable.bg_cardio_exercise_button)
                context.getColor(R.color.exercise_orange) ->
                    context.getDrawable(R.drawable.bg_regular_exercise_button)
                context.getColor(R.color.hiit_green) ->
                    context.getDrawable(R.drawable.bg_hiit_exercise_button)
                else -> throw IllegalStateException(
                    "ExercisePageOrganism does not support the accent color chosen of $accentColor"
                )
            }
            // getDrawable may return null, and null is passed on as-is.
            setStartButtonBackground(buttonIcon)
        }

    /**
     * Init blocks run in declaration order, so the binding from the first block already exists
     * when the setter touches child views here.
     */
    init {
        // Reads the first attribute of that array and falls back to exercise orange when the
        // layout does not set it.
        val divider = context.obtainStyledAttributes(attrs, StyleableIds.dividerAttrs)
        try {
            // Going through the property reference runs the custom setter, so the XML colour is
            // applied to the children and is validated.
            this::accentColor.set(divider.getColor(
                0,
                context.getColor(R.color.exercise_orange)
            ))
        }
        finally {
            // Runs even when the setter throws on an unsupported colour, so the TypedArray is
            // still returned.
            divider.recycle()
        }
    }


    private fun setStartButtonBackground(drawable: Drawable?) {
        // Forwards to the timer countdown view, which decides how the drawable is drawn.
        exerciseBodyMolecule.exerciseTimerCountDownMolecule.countDownTextBackground = drawable
    }
}
