/*
 * A footer view that shows an icon, a main line and an optional sub line. Its icon and background
 * drawables come from styled attributes, and an accent colour is applied to both the icon and the
 * border. The constructor inflates the layout without attaching it, adds it as the only child,
 * binds its views, and then assigns iconRes and backgroundRes so that their setters load the
 * drawables. The inflated root is both the binding root and viewRefreshExercise, so backgroundRes
 * and accentColor act on the same view.
 */
package app.shred.android.feature.workout.presentation.pages.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.shred.android.R
import app.di.StyleableIds
import app.shred.android.databinding.AtomSkipCircuitFooterBinding
import app.shred.android.util.systemDpToPx

class SkipCircuitFooterAtom : ConstraintLayout {
    lateinit var binding: AtomSkipCircuitFooterBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Inflating with attachToRoot false returns the layout's own root, which the binding needs
        // as a ConstraintLayout. The cast below throws if the root is any other type.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.atom_skip_circuit_footer, this, false)

        addView(root)

        val viewRefreshExerciseIcon = root
            .findViewById<ImageView?>(R.id.refresh_exercise_icon) ?: missingView(root, id = R.id.refresh_exercise_icon)
        val viewRefreshExerciseMainText = root
            .findViewById<TextView?>(R.id.refresh_exercise_main_text) ?: missingView(root, R.id.refresh_exercise_main_text)
        val viewRefreshExcerciseSubText = root
            .findViewById<TextView?>(R.id.refresh_exercise_sub_text) ?: missingView(root, R.id.refresh_exercise_sub_text)

        binding = AtomSkipCircuitFooterBinding(
            root as ConstraintLayout,
            viewRefreshExerciseIcon,
            viewRefreshExerciseMainText,
            viewRefreshExcerciseSubText,
            root
        )

        val attributes = context.obtainStyledAttributes(
            attrs,
            StyleableIds.spinnerAttrs
        )

        try {
            // Index 1 of StyleableIds.spinnerAttrs gives the icon and index 0 gives the
            // background, each with its own fallback drawable. Assigning these properties runs
            // their setters, which need binding to be set already.
            iconRes = attributes.getResourceId(
                1,
                R.drawable.ic_next_ex
            )
            backgroundRes = attributes.getResourceId(
                0,
                R.drawable.bg_corner_stroke_orange
            )
        } finally {
            attributes.recycle()
        }
    }

    private fun missingView(root: View, id: Int) : Nothing {
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    var mainText: String = ""
        set(value) {
            binding.refreshExerciseMainText.text = value
            field = value
        }

    var subText: String? = ""
        set(value) {
            // A null value removes the sub text from the layout with GONE. The initial empty
            // string never runs this setter.
            binding.refreshExerciseSubText.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.refreshExerciseSubText.text = value
            field = value
        }

    var accentColor: Int = 0
        set(value) {
            binding.refreshExerciseIcon.imageTintList = ColorStateList.valueOf(value)

            // mutate keeps this stroke change from reaching other views that share the drawable.
            // The background must be a GradientDrawable, and a later backgroundRes assignment
            // replaces it, which drops the accent stroke.
            val shape = binding.root.background.mutate() as GradientDrawable
            val strokeWidth: Int = systemDpToPx(2)
            shape.setStroke(strokeWidth, value)

            field = value
        }

    var iconRes: Int = R.drawable.ic_next_ex
        set(@DrawableRes value) {
            field = value
            binding.refreshExerciseIcon.setImageDrawable(context.getDrawable(field))
        }

    var backgroundRes: Int = R.drawable.bg_corner_stroke_orange
        set(@DrawableRes value) {
            field = value
            binding.viewRefreshExercise.background = context.getDrawable(field)
        }
}
