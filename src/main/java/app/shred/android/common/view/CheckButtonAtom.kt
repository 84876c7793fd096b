/*
 * Image button that sets its own background and icon in init; because this runs after the
 * superclass reads XML attributes, these replace any set in layout.
 */
package app.shred.android.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import app.shred.android.R

class CheckButtonAtom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatImageButton(context, attrs) {
    init {
        setBackgroundResource(R.drawable.check_button_exercise_bkgd)
        setImageResource(R.drawable.ic_complete_exercise)
    }
}
