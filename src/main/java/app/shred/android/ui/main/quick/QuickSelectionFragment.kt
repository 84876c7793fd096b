/*
 * Shows a grid of equipment choices for a quick HIIT or cardio workout and sends the user's pick
 * to circuit selection. onCreate copies the fragment arguments into the view model. onCreateView
 * builds the view binding by hand. onViewCreated then starts the workout load, wires the grid,
 * header and listeners, and subscribes to state and navigation. Clicks in the adapter only emit
 * actions on viewModel.actionChannel, while the observer and coroutine objects built from this
 * fragment react to the results. They can call back into navigateToSelection.
 */
package app.shred.android.ui.main.quick

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.entity.WorkoutType
import app.shred.android.logic.main.quick.QuickSelectionViewModel
import app.shred.android.model.Equipment
import app.shred.android.model.QuickType
import app.shred.android.databinding.QuickSelectionBinding
import app.shred.android.logic.main.quick.state.QuickSelectionAction
import app.shred.core.logic.main.quick.QuickSelectionResultConsumer
import app.main.quick.injection.ActionQuickSelectionFragmentToCircuitSelectionFragment
import app.main.quick.injection.BackButtonClickListener
import app.main.quick.injection.QuickSelectionFragmentBase
import app.main.quick.injection.QuickSelectionObserver
import app.main.quick.injection.ViewModelObserverCoroutine
import app.main.quick.injection.adapter.EquipmentAdapter
import app.main.quick.injection.adapter.SpacingItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class QuickSelectionFragment : QuickSelectionFragmentBase() {

    val viewModel: QuickSelectionViewModel by viewModels()

    var binding: QuickSelectionBinding? = null
    /**
     * Set only in onCreate from the arguments, so the fragment must be created with ARG_QUICK_TYPE
     * or onViewCreated will fail when it reads this.
     */
    private lateinit var quickType: QuickType
    /**
     * Created in onViewCreated, so requireAdapter throws if it is called before the view exists.
     */
    private lateinit var adapter: EquipmentAdapter

    fun requireAdapter(): EquipmentAdapter = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is unchecked, so a missing key or a value of another type throws here.
            quickType = it.getSerializable(ARG_QUICK_TYPE) as QuickType
            viewModel.quickType = quickType
            // getInt returns 0 when the "workoutId" key is absent, so selectedDuration is never
            // left null by this path.
            viewModel.selectedDuration = it.getInt("workoutId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_quick_selection, container, false)
        // The id of the first required view that is missing is reported
        var missingId = R.id.close_button
        val closeButton = view.findViewById<ImageButton>(R.id.close_button)
        if (closeButton != null) {
            missingId = R.id.header_quick_title_text
            val titleText = view.findViewById<TextView>(R.id.header_quick_title_text)
            if (titleText != null) {
                missingId = R.id.header_quick_type_icon
                val typeIcon = view.findViewById<ImageView>(R.id.header_quick_type_icon)
                if (typeIcon != null) {
                    missingId = R.id.quick_select_progress
                    val progressBar = view.findViewById<ProgressBar>(R.id.quick_select_progress)
                    if (progressBar != null) {
                        missingId = R.id.quick_selection_recycler
                        val recycler = view.findViewById<RecyclerView>(R.id.quick_selection_recycler)
                        if (recycler != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one.
                            binding = QuickSelectionBinding(
                                view as ConstraintLayout,
                                closeButton,
                                titleText,
                                typeIcon,
                                progressBar,
                                recycler
                            )
                            return view
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops views from being held past the view lifecycle, and every
        // binding!! below assumes onCreateView has run for the current view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedDuration?.let {
            viewModel.quickType?.let { quickType ->
                viewModel.disposables.add(
                    viewModel.workoutRepository.getQuickWorkout(it.toInt(), quickType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(QuickSelectionResultConsumer(it.toInt(), viewModel), { error -> Log.w("QuickSelection", "Loading quick workout failed", error) })
                )
            }
        }
        // Starts each new view in the no-selection state before any click can arrive.
        viewModel.actionChannel.tryEmit(QuickSelectionAction.NoneSelected)
        binding!!.quickSelectionRecycler.addItemDecoration(SpacingItemDecoration(view.context))
        binding!!.quickSelectionRecycler.setHasFixedSize(true)
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // With spanCount 2, a header returns 2 and fills a whole row, while each equipment
                // item takes 1, so items sit two per row.
                override fun getSpanSize(position: Int): Int {
                // This reads adapter lazily, so it only needs adapter to be assigned before the
                // recycler lays out its items.
                return if (adapter.isHeaderPosition(position)) {
                    gridLayoutManager.spanCount
                } else 1
            } }
        binding!!.quickSelectionRecycler.layoutManager = gridLayoutManager
        adapter = EquipmentAdapter(
            quickType,
            ::onRecommendedClicked,
            ::onEquipmentClicked
        )
        binding!!.quickSelectionRecycler.adapter = adapter
        when (quickType) {
            QuickType.HIIT -> {
                binding!!.headerQuickTypeIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_quick_hiit))
                binding!!.headerQuickTitleText.text = getString(R.string.choose_quick_hiit)
            }
            QuickType.CARDIO -> {
                binding!!.headerQuickTypeIcon.setImageDrawable(
                    requireContext().getDrawable(R.drawable.ic_quick_cardio)
                )
                binding!!.headerQuickTitleText.text = getString(R.string.choose_quick_cardio)
            }
        }
        binding!!.closeButton.setOnClickListener(BackButtonClickListener(this))
        viewModel.stateLiveData.observe(viewLifecycleOwner, QuickSelectionObserver(this))
        // Collection pauses while the view is below STARTED and is cancelled when the view
        // lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ViewModelObserverCoroutine(this@QuickSelectionFragment).collectNavigation() }
    }

    private fun onRecommendedClicked() {
        // The recommended entry reuses the retry action instead of having its own action.
        viewModel.actionChannel.tryEmit(QuickSelectionAction.RetrySelection)
    }

    private fun onEquipmentClicked(equipment: Equipment) {
        viewModel.actionChannel.tryEmit(QuickSelectionAction.EquipmentSelected(equipment))
    }

    fun navigateToSelection(equipment: Equipment?, type: WorkoutType?, workoutId: Int, loadRecommendedWorkout: Boolean) {
        // equipment may be null, but a null type throws before navigate is called, so no
        // navigation happens in that case.
        val action: ActionQuickSelectionFragmentToCircuitSelectionFragment = ActionQuickSelectionFragmentToCircuitSelectionFragment()
        action.arguments.put("equipment", equipment)
        if (type == null) {
            throw IllegalArgumentException("Argument \"workoutType\" is marked as non-null but was passed a null value.")
        }
        action.arguments.put("workoutType", type)
        action.arguments.put("workoutId", workoutId)
        action.arguments.put("loadRecommendedWorkout", loadRecommendedWorkout)
        this.findNavController().navigate(action)
    }

    companion object {
        private const val ARG_QUICK_TYPE = "quickType"
    }
}
