/*
 * Bottom sheet shown for an exercise during a workout, offering a swipeable carousel of alternate
 * exercises, a confirmation step that asks the view model to replace the exercise, and a paged
 * history of weight logs. onCreate reads the "exercise" and "workoutId" arguments and may request
 * the parent exercise's alternates, onCreateView inflates the binding, and onViewCreated wires
 * adapters, click listeners and observers. The log history comes from LogExerciseSharedViewModel,
 * owned by the parent fragment. Each change to it runs updateLogHistory, which keeps one log per
 * reps quantity and hands pages of three to showPage. The three constructor callbacks report
 * closing, a successful save and a log request to the caller.
 */
package app.shred.android.ui.workout.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.api.enums.TrackingType
import app.shred.android.data.entity.AlternateExercise
import app.shred.android.databinding.LogExerciseBindingBase
import app.shred.android.logic.workout.ExerciseOptionsViewModel
import app.shred.android.logic.workout.LogExerciseSharedViewModel
import app.shred.android.logic.workout.callbacks.ExerciseOptionsItemsConsumer
import app.shred.android.logic.workout.callbacks.QuickWorkoutErrorLogger
import app.shred.android.model.WeightRepsLogModel
import app.shred.android.presentation.adapter.AlternateExerciseAdapter
import app.shred.android.presentation.adapter.WorkoutLogAdapter
import kotlin.math.min

/**
 * Class implementing the logic when adding an alternate exercise inside a workout
 */
class ExerciseOptionsFragment constructor(
        private val onClosed: () -> Unit,
        val onAlternateExerciseSaved: () -> Unit,
        private val onLogExerciseClicked: () -> Unit
): HiltBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: LogExerciseBindingBase

    /**
     * For the system, which recreates a shown sheet after a configuration change or process death.
     * The callbacks to the workout are gone then, so onCreate closes the sheet.
     */
    constructor() : this({}, {}, {})
    /**
     * Created in onViewCreated before the observers and listeners that call updateLogHistory and
     * showPage are registered.
     */
    private lateinit var workoutLogAdapter: WorkoutLogAdapter
    /**
     * Full deduplicated and sorted history; showPage slices its pages from this list.
     */
    private var workoutLogs: ArrayList<WeightRepsLogModel> = ArrayList()
    /**
     * The same instance is handed to WorkoutLogAdapter, so paging mutates it in place and it must
     * never be reassigned.
     */
    private var visibleLogs: ArrayList<WeightRepsLogModel> = ArrayList()
    /**
     * 1-based: page n covers indices (n - 1) * 3 up to n * 3.
     */
    private var currentPage = 1

    val viewModel by viewModels<ExerciseOptionsViewModel>()

    // Shared with the parent fragment
    val sharedViewModel by viewModels<LogExerciseSharedViewModel>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both arrows smooth-scroll to the position the adapter passes; the snap helper attached
        // below settles one alternate per page.
        val onLeftClicked: (Int) -> Unit = { currentItem ->
            binding.alternateExercisesRecyclerView.smoothScrollToPosition(currentItem)
        }
        val onRightClicked: (Int) -> Unit = { currentItem ->
            binding.alternateExercisesRecyclerView.smoothScrollToPosition(currentItem)
        }
        // Keeps the chosen alternate on the view model and swaps the sheet to the confirmation
        // view, whose text names the current exercise and the chosen alternate.
        val onSaveClicked: (AlternateExercise) -> Unit = {
            viewModel.selectedAlternate = it
            binding.alternateAvailableContainer.visibility = View.GONE
            binding.chooseAlternateContainer.visibility = View.GONE
            binding.alternateConfirmationContainer.visibility = View.VISIBLE
            binding.replaceText.text = String.format(getString(R.string.do_you_want_to_replace),
                    viewModel.exercise?.title,
                    it.uiDisplayName)
        }
        val adapter = AlternateExerciseAdapter(onLeftClicked, onRightClicked, onSaveClicked)
        val pagerSnapHelper = PagerSnapHelper()

        binding.alternateExercisesRecyclerView.adapter = adapter
        pagerSnapHelper.attachToRecyclerView(binding.alternateExercisesRecyclerView)

        // The alternates are read once here; when null, the carousel stays empty and the count
        // text is left unset.
        val alternateExercises = viewModel.alternateExercises
        if (alternateExercises != null) {
            adapter.alternateExercises = alternateExercises
            adapter.notifyDataSetChanged()

            binding.alternateAvailableText.text = String.format(getString(R.string.alternate_available),
                    alternateExercises.size)
        }

        // WEIGHT and any other non-null type label the button log_weight, REPS also shows the log
        // weight container, and a null type changes nothing.
        if (viewModel.exercise?.isTrackingEnabled == true) {
            when (viewModel.exercise?.trackingType) {
                TrackingType.WEIGHT -> {
                    binding.logButton.setText(R.string.log_weight)
                }
                TrackingType.REPS -> {
                    binding.logWeightContainer.visibility = View.VISIBLE
                    binding.logButton.setText(R.string.log_reps)
                }
                null -> { }
                else -> { binding.logButton.setText(R.string.log_weight) }
            }
        } else {
            binding.logWeightContainer.visibility = View.GONE
        }

        // Backed by visibleLogs, so showPage changes what is displayed by refilling that list.
        workoutLogAdapter = WorkoutLogAdapter(visibleLogs, "0")
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.logHistoryRecyclerView.layoutManager = layoutManager
        binding.logHistoryRecyclerView.adapter = workoutLogAdapter

        // Initial UI states
        binding.alternateAvailableContainer.visibility = View.VISIBLE
        binding.chooseAlternateContainer.visibility = View.GONE

        // Listeners to switch between the three views of the sheet
        binding.alternateAvailableContainer.setOnClickListener {
            binding.alternateAvailableContainer.visibility = View.GONE
            binding.chooseAlternateContainer.visibility = View.VISIBLE
        }
        binding.chooseAlternateBackButton.setOnClickListener {
            binding.alternateAvailableContainer.visibility = View.VISIBLE
            binding.chooseAlternateContainer.visibility = View.GONE
        }
        // Both replace buttons hide themselves behind the loading indicator until saveResult
        // reports back.
        binding.justForNowButton.setOnClickListener {
            viewModel.replaceExercise(false)
            showLoadingState()
        }
        binding.yesAlwaysButton.setOnClickListener {
            viewModel.replaceExercise(true)
            showLoadingState()
        }
        // Both log buttons hand control to the caller and close the sheet.
        binding.logButton.setOnClickListener {
            onLogExerciseClicked.invoke()
            dismiss()
        }
        binding.logPlusButton.setOnClickListener {
            onLogExerciseClicked.invoke()
            dismiss()
        }

        // Each chevron is INVISIBLE whenever its page does not exist, and invisible views get no
        // clicks, which keeps currentPage within range.
        binding.imgChevronRight.setOnClickListener {
            currentPage += 1
            showPage(currentPage)
        }
        binding.imgChevronLeft.setOnClickListener {
            currentPage -= 1
            showPage(currentPage)
        }

        // A null data value is treated as a failure; the replace buttons come back so the user can
        // retry.
        viewModel.saveResult.observe(viewLifecycleOwner, {
            if (it.data == true) {
                onAlternateExerciseSaved.invoke()
                dismiss()
            } else {
                Toast.makeText(requireContext(), getString(R.string.save_alternate_exercise_error), Toast.LENGTH_SHORT).show()
                binding.justForNowButton.visibility = View.VISIBLE
                binding.yesAlwaysButton.visibility = View.VISIBLE
                binding.loadingIndicator.visibility = View.GONE
            }
        })

        // Each observer reads the other source's current value, so the history is rebuilt whenever
        // either the stored logs or the current input changes.
        sharedViewModel.workoutLogs.observe(viewLifecycleOwner) {
            updateLogHistory(it, sharedViewModel.workoutLog.value)
        }

        sharedViewModel.workoutLog.observe(viewLifecycleOwner) {
            updateLogHistory(sharedViewModel.workoutLogs.value, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismiss only requests the close; the rest of onCreate still runs.
        if (savedInstanceState != null) dismiss()

        // Both keys are required; otherwise the exercise and workoutId on the view model are left
        // unset.
        if (arguments != null && requireArguments().containsKey("exercise") && requireArguments().containsKey("workoutId")) {
            viewModel.exercise = arguments?.getParcelable("exercise")
            if (viewModel.exercise?.parentExerciseId != null) {
                // Results go to ExerciseOptionsItemsConsumer and errors to
                // QuickWorkoutErrorLogger, and the subscription is kept in the view model's
                // disposables.
                val parentExerciseId = viewModel.exercise?.parentExerciseId!!
                // Loads the alternates of the parent exercise
                viewModel.disposables.add(viewModel.workoutRepository.getAlternateExerciseList(parentExerciseId)
                        .subscribe(ExerciseOptionsItemsConsumer(viewModel), QuickWorkoutErrorLogger))
            }

            viewModel.workoutId = requireArguments().getInt("workoutId")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_exercise_options, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every destruction of the view, including after dismiss, so the caller hears
        // about each close.
        onClosed.invoke()
    }

    /**
     * Keeps the newest log per reps quantity, including the current input, and shows them
     * as log history for weight exercises.
     */
    private fun updateLogHistory(logs: List<WeightRepsLogModel>?, currentWeight: WeightRepsLogModel?) {
        // For example, with current input reps 10 at timestamp 500 and logs [reps 10 at 300, reps
        // 8 at 100, reps 8 at 200], the input is kept because 300 is older, reps 8 at 100 is added
        // and then replaced by reps 8 at 200. Ties keep the entry seen first.
        val weightLogList: MutableList<WeightRepsLogModel> = mutableListOf()
        // Creating a mutable list with all the logs including the user input.
        currentWeight?.let {
            weightLogList.add(currentWeight)
        }
        logs?.let {
            it.forEach { weightLog ->
                val currentWeightLog = weightLogList.find { currentLogEntity ->
                    currentLogEntity.repsQuantity == weightLog.repsQuantity
                }

                // Validating if the weight log is the last weight log. If it is, we update the value.
                if (currentWeightLog == null || currentWeightLog.timestamp < weightLog.timestamp) {
                    if (currentWeightLog != null) {
                        weightLogList.remove(currentWeightLog)
                    }
                    weightLogList.add(weightLog)
                }
            }
        }

        // With no tracking type, both containers keep their current visibility.
        viewModel.exercise?.trackingType?.let { trackingType ->
            if (weightLogList.size > 0 && trackingType == TrackingType.WEIGHT) {
                binding.logHistoryContainer.visibility = View.VISIBLE
                binding.logWeightContainer.visibility = View.GONE

                if (weightLogList.size > 1) {
                    weightLogList.sortWith(RepsQuantityComparator())
                }

                workoutLogs.clear()
                workoutLogs.addAll(weightLogList)
                // Re-renders the page already shown. If the history shrank below that page, the
                // last remaining page is shown.
                currentPage = min(currentPage, (workoutLogs.size + 2) / 3)
                showPage(currentPage)
                workoutLogAdapter.setExerciseReps(sharedViewModel.weightInput)
                workoutLogAdapter.notifyDataSetChanged()
            } else {
                binding.logHistoryContainer.visibility = View.GONE
                binding.logWeightContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the layout does not jump while
     * loading.
     */
    private fun showLoadingState() {
        binding.justForNowButton.visibility = View.INVISIBLE
        binding.yesAlwaysButton.visibility = View.INVISIBLE
        binding.loadingIndicator.visibility = View.VISIBLE
    }

    // Shows the logs of the given page, three logs per page
    fun showPage(page: Int) {
        // With 5 logs, page 2 starts at 3 and ends at min(6, 5) = 5, showing indices 3 and 4. The
        // right arrow is hidden since 5 > 6 is false, and the left one is shown. A page past the
        // end changes nothing.
        val startIndex = (page - 1) * 3
        if (workoutLogs.size > startIndex) {
            val endIndex = min(startIndex + 3, workoutLogs.size)
            val pageContent = workoutLogs.subList(startIndex, endIndex)

            visibleLogs.clear()
            visibleLogs.addAll(pageContent)

            workoutLogAdapter.notifyDataSetChanged()
            val shouldSetVisibilityNext = workoutLogs.size > page * 3
            binding.imgChevronRight.visibility = if (shouldSetVisibilityNext) View.VISIBLE else View.INVISIBLE
            binding.imgChevronLeft.visibility = if (page > 1) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object

}
