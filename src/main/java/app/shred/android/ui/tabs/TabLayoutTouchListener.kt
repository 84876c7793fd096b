/*
 * Touch listener that consumes every touch on its view while the tab layout's animated flag is
 * true.
 */
package app.shred.android.ui.tabs

import android.view.MotionEvent
import android.view.View
import app.shred.android.ui.views.QuestionnaireTabLayout

class TabLayoutTouchListener(private val tabLayout: QuestionnaireTabLayout) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?) = tabLayout.animated
}
