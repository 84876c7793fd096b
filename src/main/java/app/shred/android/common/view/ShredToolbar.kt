/*
 * Toolbar that inflates its own title layout into itself and reads the title text from the first
 * ShredToolbar styleable attribute. It then forces a transparent, flat look with a 16 sp title.
 */
package app.shred.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import app.shred.android.R
import app.shred.android.databinding.ShredToolbarBinding

class ShredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : Toolbar(context, attrs) {

    private val binding: ShredToolbarBinding

    init {
        binding = ShredToolbarBinding.inflate(LayoutInflater.from(context), this)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShredToolbar)
        try {
            // A missing attribute gives an empty title rather than null.
            binding.shredToolbarTitle.text = ta.getString(0) ?: ""
        } finally {
            ta.recycle()
        }
        // Applied after the attributes are read, so these override any background or elevation set
        // in XML.
        setBackgroundResource(android.R.color.transparent)
        elevation = 0f
        binding.shredToolbarTitle.setTextSize(16f)
    }
}
