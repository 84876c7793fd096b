/*
 * FrameLayout that inflates the rep-count layout into itself. Setting count or repTypeText stores
 * the string and writes it straight into the matching text view.
 */
package app.shred.android.feature.workout.presentation.pages.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.shred.android.R
import app.shred.android.databinding.AtomRepCountBinding

/**
 * Atom that shows an exercise count together with its rep type
 */
class ExerciseRepCountAtom(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs)
{
    /**
     * Assigned in init. The "" initializers below write their fields without calling the setters,
     * so nothing reads binding before it is set.
     */
    private val binding: AtomRepCountBinding

    var count: String = ""
        set(value) {
            field = value
            binding.tvRepCount.text = field
        }

    var repTypeText: String = ""
        set(value) {
            field = value
            binding.tvRepType.text = field
        }


    init {
        //inflate from parent
        inflate(context, R.layout.atom_rep_count, this).apply {
            // Attaching to this parent makes inflate return this view, so the binding is made over
            // the FrameLayout itself.
            binding = AtomRepCountBinding.bind(this)
        }
    }
}
