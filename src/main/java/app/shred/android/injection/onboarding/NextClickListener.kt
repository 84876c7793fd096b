/*
 * Turns a tap into a NextClicked event that carries the pager's current page index. It passes the
 * event to the view model's action channel.
 */
package app.shred.android.injection.onboarding

import android.view.View
import app.shred.android.feature.onboarding.OnboardingFragment

class NextClickListener(
    private val fragment: OnboardingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.actionChannel.tryEmit(OnboardingEvent.NextClicked(
            fragment.binding!!.viewPager.currentItem
        ))
    }

}
