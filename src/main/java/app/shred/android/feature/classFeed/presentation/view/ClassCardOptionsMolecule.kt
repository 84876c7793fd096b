/*
 * Compound view that inflates the card's three option buttons into itself and exposes bookmark,
 * info and start as read-only properties, so whoever holds the view attaches the click handling.
 */
package app.shred.android.feature.classFeed.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.shred.android.databinding.MoleculeClassCardOptionButtonsBinding
import com.google.android.material.button.MaterialButton

class ClassCardOptionsMolecule @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: MoleculeClassCardOptionButtonsBinding = MoleculeClassCardOptionButtonsBinding.inflate(
        LayoutInflater.from(context),
        this@ClassCardOptionsMolecule,
        true
    )

    val bookmark: MaterialButton = binding.bBookmark
    val info: MaterialButton = binding.bInfo
    val start: MaterialButton = binding.bStartClass

}
