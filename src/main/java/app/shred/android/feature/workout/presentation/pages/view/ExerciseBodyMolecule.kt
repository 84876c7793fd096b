/*
 * Compound view that inflates the exercise-body layout into itself and exposes its check button,
 * rep count, timer countdown and coach tip button as read-only getters over the view binding.
 */
package app.shred.android.feature.workout.presentation.pages.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.shred.android.R
import app.shred.android.common.view.CheckButtonAtom
import app.shred.android.common.view.CoachTipButtonAtom
import app.shred.android.databinding.MoleculeExerciseBodyBinding

/**
 * Molecule that represents the body of the workout exercise page
 */
class ExerciseBodyMolecule(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs)
{
    /**
     * Assigned in init, so every getter below can read it once construction has finished.
     */
    private lateinit var binding: MoleculeExerciseBodyBinding

    init {
        //inflate from parent
        LayoutInflater.from(context).inflate(R.layout.molecule_exercise_body, this, true)
        // Binding to this works because the inflate call above attached the layout's children
        // directly to this view.
        binding = MoleculeExerciseBodyBinding.bind(this)
    }

    val checkButton: CheckButtonAtom
        get() = binding.checkButton

    val exerciseRepCount: ExerciseRepCountAtom
        get() = binding.viewRepCount

    val exerciseTimerCountDownMolecule: ExerciseTimerCountDownMolecule
        get() = binding.viewTimerCount

    val coachTipButton: CoachTipButtonAtom
        get() = binding.coachTipButton
}
