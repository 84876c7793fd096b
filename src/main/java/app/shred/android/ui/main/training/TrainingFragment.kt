/*
 * Shows the training dashboard: either a beginner layout or a horizontal, page-snapping list of
 * workout cards whose heights and widths are worked out from the screen size. onCreate asks the
 * view model for workout data and listens for a beginner start result. onViewCreated builds the
 * list, sizes the views and wires the LiveData observers and click listeners, which call back into
 * this fragment. A workout starts through launchWorkoutPath, and its activity result shows the
 * loading overlay and reloads the data; refreshWorkoutList hides the overlay again. The shared
 * flags pendingScroll and doItAgainPending decide whether the list scrolls on to its second card.
 */
package app.shred.android.ui.main.training

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.shred.android.R
import app.shred.android.databinding.FragmentTrainingV2Binding
import app.shred.android.databinding.PostWorkoutMessageLayoutBinding
import app.shred.android.databinding.TrainerTipLayoutBinding
import app.shred.android.databinding.TrainingChartLayoutBinding
import app.shred.android.feature.workout.presentation.CustomWorkoutArgs
import app.shred.android.feature.workout.presentation.WorkoutPathActivity
import app.shred.android.logic.main.training.TrainingViewModel
import app.shred.android.preferences.PreferenceStore
import app.main.ActionNavToClassFeedFragment
import app.shred.android.ui.main.MainActivity
import app.shred.android.ui.main.training.recent.list.LastItemSpacingDecoration
import app.shred.android.ui.main.training.recent.list.PageSnapHelper
import app.shred.android.ui.main.training.adapter.ScrollSpeedLinearLayoutManager
import app.shred.android.ui.main.training.listeners.ScrollToFirstItemRunnable
import app.shred.android.ui.main.training.listeners.StartBeginnerWorkoutResultHandler
import app.shred.android.ui.main.training.listeners.WorkoutConfigurationSwitchListener
import app.shred.android.ui.main.training.listeners.WorkoutDialogCallback
import app.shred.android.ui.main.training.listeners.WorkoutNavigationObserver
import app.shred.android.ui.main.training.listeners.WorkoutSetObserver
import unnamed.LiveDataObserver
import unnamed.TrainingClickListener
import app.shred.android.ui.main.training.recent.list.WorkoutAdapter
import app.shred.android.util2.DimensionUtils.dpToPx
import app.shred.android.util.event.Resource
import app.shred.android.util.analytics.WorkoutAnalytics
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import io.alterac.blurkit.BlurLayout
import javax.inject.Inject

@AndroidEntryPoint
class TrainingFragment : Hilt_TrainingFragment() {

    /**
     * Scoped to this fragment; the observers and listeners reach it through the fragment reference
     * they are given.
     */
    val viewModel: TrainingViewModel by viewModels()

    /**
     * Assigned in onViewCreated. refreshWorkoutList and the cancelled-result branch read it, so
     * they must not run before the view is created.
     */
    lateinit var workoutAdapter: WorkoutAdapter

    /**
     * Non-null only from onCreateView to onDestroyView; every binding!! access relies on running
     * inside that window.
     */
    var binding: FragmentTrainingV2Binding? = null

    @Inject
    lateinit var shredAppSettings: PreferenceStore

    @Inject
    lateinit var workoutAnalytics: WorkoutAnalytics

    lateinit var trainerTipLayoutBinding: TrainerTipLayoutBinding

    lateinit var trainingChartLayoutBinding: TrainingChartLayoutBinding

    lateinit var postWorkoutMessageLayoutBinding: PostWorkoutMessageLayoutBinding

    /**
     * Set again each time the view is created, and cleared only once refreshWorkoutList has
     * scheduled the scroll to the second card.
     */
    var pendingScroll: Boolean = false

    lateinit var workoutSnapHelper: PageSnapHelper

    /**
     * Kept in a field because the posted scroll in refreshWorkoutList passes it to the snap helper
     * to measure the snap distance.
     */
    var layoutManager: ScrollSpeedLinearLayoutManager? = null

    /**
     * Registered while the fragment is being constructed, because activity result callers must be
     * registered before the fragment reaches STARTED.
     */
    private val workoutPathLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        when (result.resultCode) {
            // A finished workout scrolls the list back to the start, shows the overlay, asks for
            // the completion text, may ask for a review or open the completed-program dialog, and
            // then reloads.
            Activity.RESULT_OK -> {
                binding?.workoutRecyclerView?.post(ScrollToFirstItemRunnable(this))
                showLoadingOverlay()
                workoutFinished = true

                viewModel.loadWorkoutCompleteText()
                // Integer division keeps only whole minutes: 150000 ms gives 150 s, then 2, which
                // is not above 2; 180000 ms gives 3 and asks for a review. A null workoutProgress
                // counts as 0.
                if (viewModel.shredAppSettings.workoutSessionDuration == 0L &&
                    (viewModel.shredAppSettings.workoutProgress?.workoutDurationMillis ?: 0L) / 1000 / 60 > 2
                ) {
                    requestReview(requireActivity())
                }
                // A beginner's program is as long as the dashboard's list of the plan's workouts: after the last of them
                // the completed program screen opens.
                if (!viewModel.isAdvancedMode() && viewModel.shredAppSettings.beginnerProgress >= viewModel.getWorkoutList().size) {
                    viewModel.dialogEvents.value = Resource(true)
                }
                viewModel.loadWorkoutData(true, getString(R.string.today))
            }
            // A cancelled workout refills the adapter from the view model's list with a full
            // redraw, then reloads as the success branch does, but without the completion text,
            // review or workoutFinished flag.
            Activity.RESULT_CANCELED -> {
                workoutAdapter.items.apply { clear(); addAll(viewModel.getWorkoutList()) }
                workoutAdapter.notifyDataSetChanged()
                showLoadingOverlay()
                viewModel.loadWorkoutData(true, getString(R.string.today))
            }
        }
    }

    /**
     * Set to true only by the RESULT_OK branch of workoutPathLauncher.
     */
    var workoutFinished = false

    /**
     * Uses the Play In-App Review API: requestReviewFlow runs asynchronously, and the review flow
     * is launched only when that request succeeds. A failed request is dropped without notice.
     */
    private fun requestReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)

        // We can get the ReviewInfo object
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                manager.launchReviewFlow(activity, task.result)
            }
        }
    }

    /**
     * Set by the do-it-again observer; while it is true, refreshWorkoutList skips its automatic
     * scroll.
     */
    var doItAgainPending: Boolean = false

    /**
     * Both are filled from the display metrics in onViewCreated; screenWidth also sets the scroll
     * offset in refreshWorkoutList.
     */
    private var screenHeight: Int = 0
    var screenWidth: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
        // This first load passes false; the reloads after a workout result pass true.
        viewModel.loadWorkoutData(false, getString(R.string.today))
        // The beginner overview is a destination of the nav host that holds MainFragment, this fragment's parent.
        (parentFragment ?: this).setFragmentResultListener(
            "start_beginner_workout",
            StartBeginnerWorkoutResultHandler(this),
        )

        // Formats the report_app_version string from the literal version, the build number and the
        // OS label, and hands it to the view model.
        if (context != null) {
            val version = "1.8.8"
            val os = getString(R.string.android)
            val build = 2079
            val reportMessage = getString(R.string.report_app_version, version, build, os)
            viewModel.repAppVersion(reportMessage)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Supplies classes_icon and notification_icon, which onOptionsItemSelected handles
        // alongside the home button.
        inflater.inflate(R.menu.drawer_right_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val training = FragmentTrainingV2Binding.inflate(inflater, container, false)
        binding = training

        // The advanced configuration is the default; the check below swaps the two layouts for
        // beginners.
        binding!!.beginnerBaseLayout.visibility = View.GONE
        binding!!.trainingBaseLayout.visibility = View.VISIBLE
        // A beginner's dashboard is the beginner layout, whose Start opens the day's overview, in the training layout's place.
        if (!viewModel.isAdvancedMode()) {
            binding!!.beginnerBaseLayout.visibility = View.VISIBLE
            binding!!.trainingBaseLayout.visibility = View.GONE
        }

        // Enlarges the training plan switch and its thumb
        binding!!.switchTrainingPlan.apply {
            // requireViewById throws if the switch has no child with this id.
            val containerView = requireViewById<FrameLayout>(R.id.container_view)
            layoutParams.height = resources.getDimension(R.dimen.switch_height_large).toInt()
            containerView.layoutParams.height = resources.getDimension(R.dimen.switch_height_large).toInt()
            thumbView.layoutParams.height = resources.getDimension(R.dimen.switch_thumb_height_large).toInt()
            invalidate()
        }

        // The tip and chart are inflated against the container without attaching, so their layoutParams
        // are set. The height changes below use safe calls in case no container is given.
        trainerTipLayoutBinding = TrainerTipLayoutBinding.inflate(inflater, container, false)
        trainingChartLayoutBinding = TrainingChartLayoutBinding.inflate(inflater, container, false)
        // Inflated with no parent, so its root gets no layout params, unlike the tip and chart.
        postWorkoutMessageLayoutBinding = PostWorkoutMessageLayoutBinding.inflate(inflater)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy once the view is destroyed; later code must wait for the
        // next onCreateView.
        binding = null
    }

    /**
     * Returns true for every item, handled or not. The drawer branches require the host activity
     * to be a MainActivity whose binding is set.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                (activity as MainActivity).binding!!.primaryDrawer.openDrawer(Gravity.START)
            }
            // Navigates the activity's main nav host to the class feed with both arguments null.
            R.id.classes_icon -> {
                val activity = activity
                if (activity != null) activity.findNavController(R.id.nav_main_host_fragment).navigate(
                    ActionNavToClassFeedFragment(null, null),
                )
            }
            R.id.notification_icon -> {
                (activity as MainActivity).binding!!.secondaryDrawer.openDrawer(Gravity.END)
            }
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // On the first display this runs after the call in onViewCreated, so the adapter already
        // exists.
        refreshWorkoutList()
    }

    override fun onStop() {
        // Runs the same blurLayout call sequence that refreshWorkoutList ends with, before the
        // superclass stops.
        binding!!.blurLayout.apply {
            d()
            n = false
            q = null
            invalidate()
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pendingScroll = true
        // The adapter gets a callback object that calls back into this fragment for card actions.
        workoutAdapter = WorkoutAdapter(WorkoutDialogCallback(this))
        binding!!.workoutRecyclerView.adapter = workoutAdapter
        layoutManager = ScrollSpeedLinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.workoutRecyclerView.layoutManager = layoutManager

        // Its nextPosition is set to 1 by refreshWorkoutList when the list scrolls on to the
        // second card.
        workoutSnapHelper = PageSnapHelper(requireActivity())
        workoutSnapHelper.attachToRecyclerView(binding!!.workoutRecyclerView)

        binding!!.workoutRecyclerView.addItemDecoration(LastItemSpacingDecoration())

        // Called here as well as in onStart, so the list state is refreshed as soon as the view
        // exists.
        refreshWorkoutList()

        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Reads the platform's status bar height resource; if the id is not found, 0 is used.
        val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarHeightId > 0) {
            resources.getDimensionPixelSize(statusBarHeightId)
        } else {
            0
        }

        // Resolves the theme's actionBarSize and converts it to pixels with these metrics; if the
        // theme lacks it, 0 is used.
        val actionBarHeight = TypedValue().run {
            if (requireActivity().theme.resolveAttribute(
                    android.R.attr.actionBarSize,
                    this,
                    true,
                )
            ) {
                TypedValue.complexToDimensionPixelSize(data, displayMetrics)
            } else {
                0
            }
        }

        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        // Example at density 3: screen 2400, status bar 80, action bar 168 gives (2152 × 0.8 =
        // 1721) − 141 = 1580, halved to 790. That is above 240 dp (720 px), so the heights below
        // are applied. Smaller results leave the layout heights as they are.
        val recyclerViewHeight = (
            ((screenHeight - statusBarHeight - actionBarHeight) * 0.8).toInt() - dpToPx(requireContext(), 47f)
        ) / 2
        if (recyclerViewHeight > dpToPx(requireContext(), 240f)) {
            trainerTipLayoutBinding.trainerTipLayout.layoutParams?.height = recyclerViewHeight
            trainingChartLayoutBinding.chartLayout.layoutParams?.height = recyclerViewHeight
            binding!!.workoutRecyclerView.layoutParams?.height = recyclerViewHeight
            binding!!.workoutLoadingOverlay.layoutParams?.height = recyclerViewHeight
            trainerTipLayoutBinding.trainerTipLayout.requestLayout()
            trainingChartLayoutBinding.chartLayout.requestLayout()
            binding!!.workoutLoadingOverlay.requestLayout()
        }

        workoutAdapter.apply {
            // Recommended cards take 92% of the screen width and all other cards 80%: on 1080 px
            // that is 993 and 864.
            recommendedWidth = (screenWidth.toDouble() * 0.92).toInt()
            itemWidth = (screenWidth.toDouble() * 0.8).toInt()
            completedWidth = (screenWidth.toDouble() * 0.8).toInt()
            headerWidth = (screenWidth.toDouble() * 0.8).toInt()
        }

        binding!!.blurLayout.apply {
            // The corner radius is converted from 10 dp to pixels before it is passed to the blur
            // layout.
            setCornerRadius(dpToPx(context, 10f).toFloat())
            e()
        }

        // Each LiveDataObserver's number picks what it does with this fragment. All observers are
        // tied to viewLifecycleOwner, so they are removed together with the view.
        viewModel.workoutData.observe(viewLifecycleOwner, LiveDataObserver(0, this))
        viewModel.workoutNavigationLiveData.observe(
            viewLifecycleOwner,
            WorkoutNavigationObserver(this),
        )
        viewModel.loadingSpinner.observe(viewLifecycleOwner, LiveDataObserver(1, this))
        viewModel.workoutSetInProgress.observe(viewLifecycleOwner, WorkoutSetObserver(this))
        viewModel.workoutDays.observe(viewLifecycleOwner, LiveDataObserver(2, this))
        viewModel.numberOfWorkouts.observe(viewLifecycleOwner, LiveDataObserver(3, this))
        viewModel.dialogHandler.observe(viewLifecycleOwner, LiveDataObserver(4, this))
        viewModel.beginnerProgramMessage.observe(
            viewLifecycleOwner,
            LiveDataObserver(5, this),
        )

        binding!!.switchTrainingPlan.setOnStateChangeListener(
            WorkoutConfigurationSwitchListener(this),
        )
        // The click listeners' numbers 0, 1 and 2 pick the custom workout, cardio session and
        // beginner start actions.
        binding!!.customWorkoutLayout.setOnClickListener(TrainingClickListener(0, this))
        binding!!.cardioSessionLayout.setOnClickListener(TrainingClickListener(1, this))
        binding!!.beginnerWorkoutView.startButton.setOnClickListener(TrainingClickListener(2, this))
        // Observes values that other destinations place in the SavedStateHandle of the main nav
        // host's current back-stack entry; each TrainingObserver removes its observers after
        // acting.
        activity?.let { it.findNavController(R.id.nav_main_host_fragment).currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("training_settings_key")?.observe(viewLifecycleOwner, TrainingObserver(0, this)) }
        activity?.let { it.findNavController(R.id.nav_main_host_fragment).currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("do_it_again_key")?.observe(viewLifecycleOwner, TrainingObserver(1, this)) }

        (activity as MainActivity).setSupportActionBar(binding!!.toolbar)
    }

    /**
     * The automatic scroll runs only if no do-it-again load is pending, a scroll is still pending,
     * the list holds more than one item and a session duration is recorded. Otherwise
     * pendingScroll stays set for a later call. The overlay is hidden in every case.
     */
    fun refreshWorkoutList() {
        if (!doItAgainPending && pendingScroll && workoutAdapter.itemCount > 1) {
            if (shredAppSettings.workoutSessionDuration > 0) {
                // Posted so that it runs after the list's next layout pass, when child views exist
                // to measure.
                binding?.workoutRecyclerView?.post {
                    binding!!.workoutRecyclerView.run {
                        scrollToPosition(1)
                        val workoutCardView = getChildAt(1)
                        if (workoutCardView != null) {
                            // Element 0 of the returned array is the horizontal distance. Example:
                            // a distance of 300 on a 1080 px screen gives scrollBy(300 − 21 =
                            // 279), which leaves a 2% margin. A distance of 0 scrolls nothing.
                            val snapDistance = workoutSnapHelper.calculateDistanceToFinalSnap(
                                this@TrainingFragment.layoutManager!!,
                                workoutCardView,
                            )!![0]
                            if (snapDistance != 0) {
                                scrollBy(snapDistance - (screenWidth * 0.02).toInt(), 0)
                            }
                        }
                    }
                }
                // Cleared as soon as the scroll is posted, before it runs, so later calls do not
                // queue it again.
                pendingScroll = false
                workoutSnapHelper.nextPosition = 1
            }
        }
        binding!!.blurLayout.apply {
            d()
            n = false
            q = null
            invalidate()
        }
        binding!!.workoutLoadingOverlay.visibility = View.GONE
        binding!!.workoutRecyclerView.visibility = View.VISIBLE
    }

    /**
     * The result comes back to workoutPathLauncher. customWorkoutArgs is null unless a custom
     * workout is started.
     */
    fun launchWorkoutPath(workoutId: Int?, customWorkoutArgs: CustomWorkoutArgs? = null) {
        val hostActivity = requireActivity()
        val intent = Intent(hostActivity, WorkoutPathActivity::class.java)
        intent.putExtra("initialWorkoutId", workoutId)
        intent.putExtra("resumingWorkout", false)
        intent.putExtra("BUNDLE_KEY_IS_CUSTOM_WORKOUT", customWorkoutArgs)
        workoutPathLauncher.launch(intent)
        // Called after the launch so that the slide-in and slide-out animations apply to this
        // transition.
        requireActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
    }

    /**
     * Type 0 handles the Boolean training_settings_key and type 1 the Int do_it_again_key. Both
     * stop observing their key once they have handled a value.
     */
    private class TrainingObserver<T>(
        private val type: Int,
        private val trainingFragment: TrainingFragment,
    ) : Observer<T> {
        override fun onChanged(t: T) {
            when (type) {
                0 -> {
                    // Only a true value reloads the data; false is ignored, and the observer stays
                    // attached.
                    if (t as Boolean) {
                        trainingFragment.viewModel.loadWorkoutData(
                            false,
                            trainingFragment.getString(R.string.today),
                        )
                        trainingFragment.findNavController().currentBackStackEntry?.savedStateHandle
                            ?.getLiveData<Boolean>("training_settings_key")
                            ?.removeObservers(trainingFragment.viewLifecycleOwner)
                    }
                }
                // The Int must be non-null, or the !! throws. doItAgainPending then stops
                // refreshWorkoutList from auto-scrolling while the chosen workout loads.
                1 -> {
                    trainingFragment.viewModel.loadDoItAgainWorkout(
                        trainingFragment.getString(R.string.today),
                        (t as Int?)!!,
                    )
                    trainingFragment.doItAgainPending = true

                    trainingFragment.showLoadingOverlay()

                    trainingFragment.findNavController().currentBackStackEntry?.savedStateHandle
                        ?.getLiveData<Int>("do_it_again_key")
                        ?.removeObservers(trainingFragment.viewLifecycleOwner)
                }
            }
        }
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its space while hidden;
     * refreshWorkoutList restores both visibilities.
     */
    fun showLoadingOverlay() {
        binding!!.apply {
            blurLayout.invalidate()
            blurLayout.c()
            blurLayout.e()
            workoutRecyclerView.visibility = View.INVISIBLE
            workoutLoadingOverlay.visibility = View.VISIBLE
        }
    }

    // Shows the tip with its title in bold
    fun setTrainerTipText(title: String, tip: String) {
        val tipText = SpannableStringBuilder()
            .append(title)
            .append(" ")
            .append(tip)
        // The span covers characters 0 up to title.length: with the title "Tip:", characters 0–3
        // are bold and the space and tip stay plain.
        tipText.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        trainerTipLayoutBinding.trainerTip.text = tipText
    }

    companion object
}
