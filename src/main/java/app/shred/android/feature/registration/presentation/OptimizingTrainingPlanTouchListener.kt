/*
 * Touch listener that reports every event as handled, taking no action.
 */
package app.shred.android.feature.registration.presentation

import android.view.MotionEvent
import android.view.View

object OptimizingTrainingPlanTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
