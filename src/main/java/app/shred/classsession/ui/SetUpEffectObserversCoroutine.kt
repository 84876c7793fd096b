/*
 * On each ShowCountdown from sideEffect, hides the loader, shows the countdown text and starts the
 * timer; other events are ignored.
 */
package app.shred.classsession.ui

import android.view.View
import app.shred.android.feature.classSession.presentation.ClassCountdownDialogFragment

suspend fun ClassCountdownDialogFragment.setUpEffectObservers() {
    // collect suspends until the flow ends, which ties up the calling coroutine.
    sideEffect.collect {
        when (it) {
            is ClassUpdateEvent.ShowCountdown -> {
                binding.apply {
                    pbLoading.visibility = View.GONE
                    tvCountDown.visibility = View.VISIBLE
                }
                countDownTimer.start()
            }

            else -> Unit
        }
    }
}
