/*
 * Records analytics screen views as the onboarding pager changes page. Only onPageSelected acts:
 * it sets the fragment's screenId and screen for the selected index, then asks the fragment to
 * track the view.
 */
package app.shred.android.injection.onboarding

import androidx.viewpager.widget.ViewPager
import app.shred.android.feature.onboarding.OnboardingFragment
import app.shred.analytics.events.ScreenViewEvent

class PageChangeListener(
    private val fragment: OnboardingFragment
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        // Pages 0 to 2 map to screen names, and page 0 reuses the fragment's own screenKey. Any
        // other index sets screen to null and leaves screenId at its previous value, and
        // trackScreenView is still called.
        fragment.screen = when (position) {
            0 -> {
                fragment.screenId = fragment.screenKey
                ScreenViewEvent(fragment.screenId)
            }
            1 -> {
                fragment.screenId = "intro_step2_view"
                ScreenViewEvent(fragment.screenId)
            }
            2 -> {
                fragment.screenId = "intro_step3_view"
                ScreenViewEvent(fragment.screenId)
            }
            else -> null
        }

        fragment.trackScreenView()
    }

}
