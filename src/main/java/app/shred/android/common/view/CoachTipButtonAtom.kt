/*
 * FrameLayout that inflates the coach tip layout and attaches it as its own child at construction,
 * adding no behaviour beyond hosting it.
 */
package app.shred.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.shred.android.databinding.AtomCoachTipBinding

class CoachTipButtonAtom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        AtomCoachTipBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
