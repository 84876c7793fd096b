/*
 * A compound view that inflates the publish-toggle row into itself and wraps its switch and
 * caption in a SwitchRowBinding. It exposes the caption as titleView and the switch through
 * getSwitch.
 */
package app.shred.android.feature.classCompleted.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.shred.android.R
import app.shred.android.databinding.SwitchRowBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView

class PublishToggleMolecule(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    private val binding: SwitchRowBinding

    init {
        // The row is inflated without attaching and then added, so its root becomes this layout's
        // only child.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.molecule_publish_toggle, this, false)
        addView(view)
        val toggleSwitch = view.findViewById<SwitchMaterial>(R.id.switch_publish)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.switch_publish)
            )
        val captionText = view.findViewById<MaterialTextView>(R.id.tv_publish)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_publish)
            )
        binding = SwitchRowBinding(view as ConstraintLayout, toggleSwitch, captionText)
    }

    /**
     * Declared after init because initialisers run in order, and binding must already be set when
     * this line runs.
     */
    val titleView: TextView = binding.captionText

    /**
     * Returns the SwitchMaterial found in init, typed as its SwitchCompat supertype.
     */
    fun getSwitch(): SwitchCompat {
        return binding.toggleSwitch
    }
}
