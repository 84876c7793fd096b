/*
 * Builds a tooltip by inflating exercise_tooltip_view as a child and wrapping its close button,
 * text and triangle views in an IconRowBinding. Construction fails if any of those three views is
 * missing. When XML attributes are given, it sets the text and rearranges the triangle and close
 * button with successive ConstraintSets. Each set is cloned from the current layout, so later
 * changes build on earlier ones. Last, a TooltipCloseClickListener bound to this view is set on
 * the binding's icon.
 */
package app.shred.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.di.StyleableIds
import app.shred.android.R
import app.shred.android.databinding.IconRowBinding
import app.shred.android.ui.tabs.TooltipCloseClickListener

class TooltipHintView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?

): ConstraintLayout(context, attrs), View.OnTouchListener {

    private var _binding: IconRowBinding? = null

    /**
     * Non-null after construction, because init either sets the backing field or throws; reading
     * it earlier throws.
     */
    val binding: IconRowBinding
        get() = _binding!!

    var onCloseTooltipListener: ((View) -> Unit)? = null

    companion object {}

    init {
        // Inflated without attaching and then added by hand; the root must be a ConstraintLayout,
        // or the cast below throws.
        LayoutInflater.from(context).inflate(R.layout.exercise_tooltip_view, this, false).also { view ->
            addView(view)
            val layout = view as ConstraintLayout

            val iconView = view.findViewById<ImageView>(R.id.tooltip_close_button)
            val labelView = view.findViewById<TextView>(R.id.tooltip_text)
            val chevronView = view.findViewById<ImageView>(R.id.triangle_view)

            when {
                iconView != null && labelView != null && chevronView != null -> {
                    _binding = IconRowBinding(layout, layout, iconView, labelView, chevronView)
                }
                else -> {
                    // Reports the first missing view, checked in the order close button, text,
                    // triangle.
                    val missingId = when {
                        iconView == null -> R.id.tooltip_close_button
                        labelView == null -> R.id.tooltip_text
                        else -> R.id.triangle_view
                    }
                    val missingIdResourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: $missingIdResourceName")
                }
            }

            if (attrs != null) {

                val myStyleableArray =
                    context.obtainStyledAttributes(attrs, StyleableIds.tabAttrs, 0, 0)

                // Attribute 2 gives the tooltip text; without it, the string_empty resource is
                // shown.
                val resourceId = myStyleableArray.getResourceId(
                    2, R.string.string_empty
                )

                binding.labelText.text = resources.getText(resourceId)

                // Attribute 0 places the close button, 4 chooses above or below, and 3 aligns the
                // triangle. Attribute 3 defaults to -1, which takes the else branch below.
                val position = myStyleableArray.getInt(0, 0)
                val verticalPos = myStyleableArray.getInt(4, 0)
                val position2 = myStyleableArray.getInt(3, -1)


                // 0 aligns the triangle's start with the text's start and 2 its end with the
                // text's end. Any other value constrains both sides, centering the triangle over
                // the text, with 30-pixel margins.
                when (position2) {

                    0 -> {
                        val cs = ConstraintSet()
                        cs.clone(binding.root)
                        cs.connect(R.id.triangle_view, ConstraintSet.START, R.id.tooltip_text, ConstraintSet.START, 30)
                        cs.applyTo(binding.root)
                    }

                    2 -> {
                        val cs = ConstraintSet()
                        cs.clone(binding.root)
                        cs.connect(R.id.triangle_view, ConstraintSet.END, R.id.tooltip_text, ConstraintSet.END, 30)
                        cs.applyTo(binding.root)
                    }
                    else -> {
                        val cs = ConstraintSet()
                        cs.clone(binding.root)
                        cs.connect(R.id.triangle_view, ConstraintSet.START, R.id.tooltip_text, ConstraintSet.START, 30)
                        cs.connect(R.id.triangle_view, ConstraintSet.END, R.id.tooltip_text, ConstraintSet.END, 30)
                        cs.applyTo(binding.root)
                    }
                }

                // 0 pins the close button to the parent's start and 2 to its end, each clearing
                // the opposite side; other values keep the layout's own constraints.
                if (position == 0) {
                    val cs = ConstraintSet()
                    cs.clone(binding.root)
                    cs.clear(R.id.tooltip_close_button, ConstraintSet.END)
                    cs.connect(R.id.tooltip_close_button, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 10)
                    cs.applyTo(binding.root)
                } else if (position == 2) {
                    val cs = ConstraintSet()
                    cs.clone(binding.root)
                    cs.clear(R.id.tooltip_close_button, ConstraintSet.START)
                    cs.connect(R.id.tooltip_close_button, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, -10)
                    cs.applyTo(binding.root)
                }

                // 0 puts the triangle above the text at its drawn rotation; any other value puts
                // it below, rotated 180 degrees.
                if (verticalPos == 0) {
                    binding.chevron.rotation = 0f
                    val cs = ConstraintSet()
                    cs.clone(binding.root)
                    cs.clear(R.id.triangle_view, ConstraintSet.BOTTOM)
                    cs.connect(R.id.triangle_view, ConstraintSet.BOTTOM, R.id.tooltip_text, ConstraintSet.TOP, 0)
                    cs.applyTo(binding.root)
                } else {
                    binding.chevron.rotation = 180f
                    val cs = ConstraintSet()
                    cs.clone(binding.root)
                    cs.clear(R.id.triangle_view, ConstraintSet.TOP)
                    cs.connect(R.id.triangle_view, ConstraintSet.TOP, R.id.tooltip_text, ConstraintSet.BOTTOM, 0)
                    cs.applyTo(binding.root)
                }

                // Recycled only after every attribute has been read, since a TypedArray must not
                // be read once recycled.
                myStyleableArray.recycle()
            }

            binding.icon.setOnClickListener(TooltipCloseClickListener(this))

        }
    }

    /**
     * Returns false, so a touch that reaches this listener is not consumed and passes on.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
