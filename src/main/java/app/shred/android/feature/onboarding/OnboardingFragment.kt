/*
 * Runs a three-page onboarding pager with a tab indicator, and passes the fragment itself to the
 * page-change listener, the next-button listener and the event collector. The collector turns view
 * model effects into UI actions while the view is started. Back presses are intercepted: they step
 * the pager back, go up from the first page, or go to the activity when another fragment is on
 * top. The binding exists only between onCreateView and onDestroyView, and every use of it forces
 * non-null.
 */
package app.shred.android.feature.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.common.fragment.BaseFragment
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.ui.listener.EventParams
import app.shred.android.databinding.FragmentOnboardingBinding
import app.shred.android.injection.onboarding.NextClickListener
import app.shred.android.injection.onboarding.OnboardingEventCollector
import app.shred.android.injection.onboarding.PageChangeListener
import app.shred.registration.adapter.OnboardingPagerAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingFragment : BaseFragment() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    val viewModel: OnboardingViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so the listeners and callbacks that force
     * it non-null must only run while the view exists.
     */
    var binding: FragmentOnboardingBinding? = null

    val screenKey = "intro_step1_view"
    /**
     * screenId and screen start from the same key; assigning screen replaces only screen, so
     * screenId keeps the initial key.
     */
    var screenId: String = screenKey
    override var screen: EventParams? = ScreenViewEvent(screenKey)

    /**
     * Created enabled, and registered in onStart against the view lifecycle, so the dispatcher
     * drops it when the view is destroyed.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            val fm = parentFragmentManager
            // Only handles the press itself while this fragment is the last one in the parent
            // manager.
            if (fm.fragments.last() is OnboardingFragment) {
                // currentItem is zero-based, so a press on page 2 moves to page 1 and a press on
                // page 0 leaves onboarding.
                if (binding!!.viewPager.currentItem > 0) {
                    // Step back one page while not on the first one
                    binding!!.viewPager.arrowScroll(View.FOCUS_LEFT)
                } else {
                    findNavController().navigateUp()
                }
            } else {
                // Disabled around the activity call so the dispatcher skips this callback instead
                // of calling it again, then re-enabled for later presses.
                isEnabled = false
                requireActivity().onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.fragment_onboarding, null, false)
        binding = FragmentOnboardingBinding.bind(rootView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted suspends the collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope
            .launchWhenStarted { OnboardingEventCollector(viewModel, this@OnboardingFragment).collect() }

        binding!!.cvTabIndicator.setupWithViewPager(binding!!.viewPager)

        binding!!.viewPager.setAdapter(OnboardingPagerAdapter(requireContext()))
        binding!!.viewPager.addOnPageChangeListener(PageChangeListener(this))
        // Keeps up to three pages on each side of the current one alive, so swiping between the
        // onboarding pages does not recreate them.
        binding!!.viewPager.setOffscreenPageLimit(3)
        binding!!.bNext.setOnClickListener(NextClickListener(this))
    }

}
