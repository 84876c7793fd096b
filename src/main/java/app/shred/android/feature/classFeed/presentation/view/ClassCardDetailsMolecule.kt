/*
 * Compound view that inflates the class details layout into itself and exposes the avatar, name,
 * attributes and description views as properties, so a caller fills them directly; it holds no
 * data of its own.
 */
package app.shred.android.feature.classFeed.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.shred.android.databinding.MoleculeClassCardDetailsBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ClassCardDetailsMolecule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: MoleculeClassCardDetailsBinding = MoleculeClassCardDetailsBinding.inflate(
        LayoutInflater.from(context),
        this@ClassCardDetailsMolecule,
        true
    )

    /**
     * Start as the inflated binding views; reassigning one swaps only the reference, not the
     * layout.
     */
    var instructorAvatar: ShapeableImageView = binding.ivInstructorAvatar
    var instructorName: MaterialTextView = binding.tvInstructorName
    var classAttributes: ClassCardAttributesMolecule = binding.moleculeClassCardAttributes
    var classDescription: MaterialTextView = binding.tvClassDescription

}
