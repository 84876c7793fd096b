/*
 * Runs a workout session as a ViewPager2 the user cannot swipe, with pages built from the view
 * model's session state. Clicks, page selections and setup send SessionAction values into the view
 * model's action channel. Session state, scroll requests and finish events come back through
 * observers that drive the pager, the loading indicator and the activity result. The view model's
 * page holder becomes the activity's fragment factory before super.onCreate. Arguments written by
 * newInstance are read lazily and sent with OnInit once the view exists, and the binding is only
 * valid between onCreateView and onDestroyView.
 */
package app.shred.android.feature.workout.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.shred.android.common.navigation.NavigationSource
import app.shred.android.databinding.FragmentWorkoutSessionBinding
import app.mellebex.ui.MelleBexBottomSheet
import app.shred.android.feature.workout.circuit.QuickWorkoutCircuitOverviewDialogFragment
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.circuit.SetUpObserversCollector
import app.shred.android.feature.workout.circuit.SwipeUpTouchListener
import app.shred.android.feature.workout.circuit.WorkoutSessionState
import app.shred.android.feature.workout.domain.WorkoutStatus
import app.shred.android.feature.workout.domain.WorkoutStyle
import app.shred.android.feature.workout.presentation.pages.BaseExercisePageFragment
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.shred.android.feature.workout.presentation.pages.circuit.CircuitOverviewPageFragment
import app.shred.android.feature.workout.session.quickselection.WorkoutPagerAdapter
import app.shred.android.ui.main.MainActivity
import app.shred.android.util.send
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class WorkoutSessionFragment : BaseWorkoutSessionFragment() {

    /**
     * Scoped to this fragment, so it survives view recreation and supplies the page holder, the
     * channels and the navigation events.
     */
    val viewModel: WorkoutSessionViewModel by viewModels()

    /**
     * Replaced each time a loaded or completed state brings pages; the page callback looks up the
     * selected page in its pages list.
     */
    lateinit var adapter: WorkoutPagerAdapter

    /**
     * Read on first use in onViewCreated, and throws if the key is missing or holds a non-Int;
     * newInstance always stores an Int under this key.
     */
    private val initialWorkoutId: Int by lazy {
        val value = arguments?.get("initialWorkoutId")
        if (value !is Int) {
            throw IllegalArgumentException("Argument is wrong Extra Type or null")
        }
        value
    }

    /**
     * Null when newInstance got any null resume value, since it then stores null under the key; a
     * value of another type also yields null.
     */
    private val resumingWorkoutArgs: ResumeWorkoutSessionArgs? by lazy {
        arguments?.get(KEY_RESUMING_WORKOUT_ARGS) as? ResumeWorkoutSessionArgs
    }

    override val navEvents: NavigationSource by lazy { viewModel }

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions below assume the
     * view exists.
     */
    var binding: FragmentWorkoutSessionBinding? = null

    var animationScale = 0F
    var resumed = false

    /**
     * Exercise pages show the bottom bar and then report OnRestDone; any other page type hides the
     * bar.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (adapter.pages[position] is BaseExercisePageFragment<*>) {
                binding!!.layoutBottomBar.isVisible = true

                val layoutBottomBar = binding!!.layoutBottomBar
                // Sends at once only when the bar is laid out and no layout is pending; otherwise
                // it waits for the next layout pass, for example just after the bar turned visible
                // from hidden.
                if (layoutBottomBar.isLaidOut && !layoutBottomBar.isLayoutRequested) {
                    viewModel.actionChannel.send(SessionAction.OnRestDone)
                } else {
                    layoutBottomBar.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first means each selection sends OnRestDone only
                            // once, not on every later layout change.
                            v.removeOnLayoutChangeListener(this)
                            viewModel.actionChannel.send(SessionAction.OnRestDone)
                        }
                    })
                }

            } else binding!!.layoutBottomBar.isVisible = false
        }
    }

    private val sessionStateObserver = Observer<WorkoutSessionState> { state ->
        when (state) {
            // The indicator is left as it is while loading.
            WorkoutSessionState.Loading -> {}
            is WorkoutSessionState.LoadedState -> {
                binding?.loadingIndicator?.isVisible = false

                // Replace the adapter with one holding the loaded pages.
                adapter = WorkoutPagerAdapter(this, state.workoutPages)
                binding?.vpSession?.adapter = adapter

                // Refresh any circuit overview dialogs that are currently shown, in this screen's
                // manager or the activity's.
                (childFragmentManager.fragments + requireActivity().supportFragmentManager.fragments)
                    .filterIsInstance<QuickWorkoutCircuitOverviewDialogFragment>()
                    .forEach {
                        it.refresh(false, false)
                    }
            }
            is WorkoutSessionState.CompletedState -> {
                binding?.loadingIndicator?.isVisible = false

                // setPages dereferences the binding, so this path needs a live view; the observer
                // is tied to the view lifecycle.
                setPages(state.pages)
            }
            is WorkoutSessionState.ActiveState -> {
                // Only the Initial active state hides the indicator; other active states leave the
                // views as they are.
                if (state == WorkoutSessionState.ActiveState.Initial) {
                    binding?.loadingIndicator?.isVisible = false
                }
            }
        }
    }

    /**
     * The only way pages change, because swiping is disabled on the pager.
     */
    private val pageSelectionObserver = Observer<WorkoutSessionViewModel.PageScrollRequest> { request ->
        binding?.vpSession?.setCurrentItem(request.position, request.smoothScroll)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which restores child fragments, so that restoration can
        // already build fragments through the page holder.
        requireActivity().supportFragmentManager.fragmentFactory = viewModel.pageHolder
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container; the fragment manager adds the returned root itself.
        binding = FragmentWorkoutSessionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The bottom sheet is found by a tag equal to its class simple name and dismissed while
        // this view still exists; a rotation has saved the state by then.
        val fragment = childFragmentManager.findFragmentByTag(MelleBexBottomSheet::class.java.simpleName)

        if (fragment is MelleBexBottomSheet) {
            fragment.dismissAllowingStateLoss()
        }

        // Unregistered while the binding still exists, because the callback dereferences it.
        binding?.vpSession?.unregisterOnPageChangeCallback(pageChangeListener)

        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers stop with the view, so they never touch a cleared binding.
        viewModel.stateLiveData.observe(viewLifecycleOwner, sessionStateObserver)

        viewModel.pageScrollState.asLiveData().observe(viewLifecycleOwner, pageSelectionObserver)

        // collectLatest cancels an unfinished finishWorkout call if a newer event arrives, and
        // collection runs only while the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.finishEvents.collectLatest { isCancelled -> finishWorkout(isCancelled) }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { SetUpObserversCollector(this@WorkoutSessionFragment)() }

        // Pages move only through scroll requests from the view model.
        binding!!.vpSession.isUserInputEnabled = false

        // Keeps one page on each side of the current one alive.
        binding!!.vpSession.offscreenPageLimit = 1

        binding!!.buttonBack.setOnClickListener(::onWorkoutButtonBackClick)
        binding!!.buttonExerciseList.setOnClickListener(::onOpenListClick)

        // Sent on every view creation, including after recreation, with the resume data when
        // present.
        viewModel.actionChannel.send(SessionAction.OnInit(initialWorkoutId, resumingWorkoutArgs))

        val viewConfig: ViewConfiguration = ViewConfiguration.get(componentContext)
        val touchSlop: Int = viewConfig.scaledTouchSlop
        // The system touch slop is the threshold the swipe-up listener gets for the bottom bar.
        binding!!.layoutBottomBar.setOnTouchListener(SwipeUpTouchListener(this, touchSlop))

        // Registered last, after the click and touch listeners are in place.
        binding!!.vpSession.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun onWorkoutButtonBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.actionChannel.send(SessionAction.OnBackPressed)
    }

    private fun onOpenListClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.stateLiveData.value?.let { state ->
            if (state is WorkoutSessionState.LoadedState) {
                // The overview page of the current circuit (the list button shows on exercise pages only); null in
                // workouts without circuit overview pages, which then have no circuit list to open.
                val page = state.workoutPages.take(binding!!.vpSession.currentItem + 1)
                    .lastOrNull { it is CircuitOverviewPageFragment } as? CircuitOverviewPageFragment ?: return@let

                // Runs before the dialog is added, so the dialog opens on this circuit's data.
                page.prepareOpenCircuitOverviewDialog()

                // The activity's manager: this screen sits in a nested container that holds no android.R.id.content.
                requireActivity().supportFragmentManager.commit {
                    add<QuickWorkoutCircuitOverviewDialogFragment>(android.R.id.content)
                    // Being on the back stack lets Back remove the dialog instead of leaving the
                    // screen.
                    addToBackStack(QuickWorkoutCircuitOverviewDialogFragment::class.simpleName)
                }
            }
        }
    }

    /**
     * Closes the session screen with a result and returns to the main screen.
     */
    fun finishWorkout(isCancelled: Boolean) {
        // A cancelled session reports RESULT_CANCELED to the caller; otherwise RESULT_OK.
        if (isCancelled) {
            activity?.setResult(Activity.RESULT_CANCELED)
        } else {
            activity?.setResult(Activity.RESULT_OK)
        }
        activity?.finish()
        // finish does not detach the fragment at once, so requireActivity still returns the
        // finishing activity here.
        requireActivity().startActivity(Intent(requireActivity(), MainActivity::class.java))
    }

    /**
     * Swaps in a new adapter rather than updating the old one, so the pager rebuilds from the
     * given list.
     */
    fun setPages(pages: List<WorkoutPageFragment>) {
        adapter = WorkoutPagerAdapter(this, pages)
        binding!!.vpSession.adapter = adapter
    }

    companion object {

        /**
         * Create a new instance of WorkoutSessionFragment
         *
         * @note [lastPageIndex], [lastSetIndex], [lastRepIndex] or [lastElapsedTime] will be ignored if any of them is null.
         */
        fun newInstance(
            initialWorkoutId: Int,
            workoutStyle: WorkoutStyle,
            workoutStatus: WorkoutStatus,
            lastPageIndex: Int?,
            lastSetIndex: Int?,
            lastRepIndex: Int?,
            lastElapsedTime: Long?,
        ): WorkoutSessionFragment {
            // The resume data is kept only when all four last-position values are present; for
            // example, lastPageIndex = 3 with lastElapsedTime = null gives null, so OnInit carries
            // no resume data.
            val resumingWorkoutArgs: ResumeWorkoutSessionArgs? =
                if (lastPageIndex != null && lastSetIndex != null && lastRepIndex != null && lastElapsedTime != null)
                    ResumeWorkoutSessionArgs(
                        workoutStyle,
                        workoutStatus,
                        lastPageIndex,
                        lastSetIndex,
                        lastRepIndex,
                        lastElapsedTime,
                    )
                else null

            val returnValue = WorkoutSessionFragment()

            // This literal key must match the one initialWorkoutId reads; a null resume value is
            // still stored under its key.
            val argBundle = bundleOf(
                "initialWorkoutId" to initialWorkoutId,
                KEY_RESUMING_WORKOUT_ARGS to resumingWorkoutArgs,
            )

            returnValue.arguments = argBundle

            return returnValue
        }
    }
}

/**
 * The key is shared by newInstance and the lazy reader of resumingWorkoutArgs.
 */
const val KEY_RESUMING_WORKOUT_ARGS = "bundle_key_resuming_workout_args"
