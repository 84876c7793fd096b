/*
 * Shows the registration questionnaire as a ViewPager2 whose pages and current position both come
 * from OnboardingViewPagerViewModel. The fragment builds its binding by hand in onCreateView and
 * drops it in onDestroyView, so binding can only be read between those two calls. In
 * onViewCreated, the page list the view model publishes is copied into the adapter, and pageIndex
 * sets the visible page. Swiping is switched off. The on-screen back button and the system back
 * press both call goToPreviousPage.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.shred.android.R
import app.shred.android.common.navigation.NavigationSource
import app.shred.android.databinding.QuestionnaireBinding
import app.shred.android.feature.registration.presentation.model.OnboardingUserSelections
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.ui.tabs.TabLayoutTouchListener
import app.shred.android.ui.views.QuestionnaireTabLayout
import app.shred.registration.adapter.QuestionnaireTabAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QuestionnaireTabFragment : Hilt_QuestionnaireTabFragment() {

    private val viewModel: OnboardingViewPagerViewModel by viewModels()

    /**
     * Created lazily, so the view model is first touched when navigation events are first read.
     */
    override val navEvents: NavigationSource by lazy { viewModel }

    private var _binding: QuestionnaireBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding: QuestionnaireBinding get() = _binding!!

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdapter: QuestionnaireTabAdapter

    /**
     * Read again from the arguments bundle on every access; null when there are no arguments or no
     * "userSelections" entry.
     */
    val userSelections: OnboardingUserSelections? get() {
        return arguments?.getParcelable("userSelections")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_questionnaire_tab, container, false)
        // Tracks which required child view is being looked up, for the error message
        var missingId = R.id.back_button
        val backButton = view.findViewById<ImageButton>(R.id.back_button)
        if (backButton != null) {
            missingId = R.id.tab_layout
            val tabLayout = view.findViewById<QuestionnaireTabLayout>(R.id.tab_layout)
            if (tabLayout != null) {
                missingId = R.id.view_pager
                // For example, if back_button and tab_layout are found but view_pager is not,
                // missingId is view_pager when the exception is thrown.
                val viewPager = view.findViewById<ViewPager2>(R.id.view_pager)
                if (viewPager != null) {
                    // The layout root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    _binding = QuestionnaireBinding(view as LinearLayout, backButton, tabLayout, viewPager)
                    return binding.rootLayout
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps the destroyed view hierarchy from being held past the
        // view's lifetime.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pages are tied to the child fragment manager and the view lifecycle, not the fragment
        // lifecycle.
        pagerAdapter = QuestionnaireTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = pagerAdapter

        // The empty configurator sets no text or icon on any tab.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { _, _ -> }.attach()

        binding.viewPager.isUserInputEnabled = false

        val tabLayout = binding.tabLayout
        tabLayout.setOnTouchListener(TabLayoutTouchListener(tabLayout))
        // Block direct taps on the tabs so pages change only through the view model
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
        tabStrip.isEnabled = !tabLayout.animated
        for (i in 0 until tabStrip.childCount) {
            val tab: View = tabStrip.getChildAt(i)
            tab.isClickable = !tabLayout.animated
        }

        binding.backButton.setOnClickListener {
            viewModel.goToPreviousPage()
        }

        viewModel.fragmentDestinations.observe(viewLifecycleOwner) {
            pagerAdapter.apply {
                // The whole list is replaced and the adapter is told to refresh everything, not
                // individual items.
                tabs.clear()
                tabs.addAll(it)
                notifyDataSetChanged()
            }
        }

        viewModel.pageIndex.observe(viewLifecycleOwner) {
            binding.viewPager.currentItem = it
        }

        // The callback is always enabled and is removed with the view lifecycle. While the view
        // exists, system back goes to the previous page instead of its default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.goToPreviousPage()
                }
            }
        )
    }

    companion object
}
