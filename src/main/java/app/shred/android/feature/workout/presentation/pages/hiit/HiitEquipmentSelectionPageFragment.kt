/*
 * Shows a two-column grid of HIIT equipment choices and forwards what the user picks through the
 * shared action channel. The item list comes from the fragment arguments. onViewCreated obtains a
 * video player under stateKey, hands it to the adapter, submits the items and sets up the grid.
 * onDestroyView clears the binding and releases the player under the same key. Side effects are
 * collected for as long as the view lives.
 */
package app.shred.android.feature.workout.presentation.pages.hiit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.main.quick.injection.adapter.SpacingItemDecoration
import app.shred.android.common.event.Event
import app.shred.android.databinding.FragmentWorkoutPageHiitEquipmentSelectionBinding
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import com.google.android.exoplayer2.SimpleExoPlayer
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.session.quickselection.ExerciseType
import app.shred.android.feature.workout.session.quickselection.QuickSelectionAdapter
import app.workout.quickselect.ui.FragmentClickListener
import app.workout.quickselect.ui.ItemSelectedFunction
import app.workout.quickselect.ui.QuickSelectionSpanSizeLookup
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HiitEquipmentSelectionPageFragment(
    @JvmField val actionChannel: MutableSharedFlow<Event>,
    sideEffect: Flow<WorkoutSessionEvent>
) : WorkoutPageFragment() {

    private var binding: FragmentWorkoutPageHiitEquipmentSelectionBinding? = null
    /**
     * obtainPlayer and releaseVideoPlayer must get this same key so that the player created for
     * this page is the one released.
     */
    private val stateKey: String = "HiitEquipmentSelectionKey"
    private lateinit var adapter: QuickSelectionAdapter
    /**
     * The same flow passed in as actionChannel also serves as the base class's playerEvents, so
     * adapter picks and player events reach one collector.
     */
    override val playerEvents: MutableSharedFlow<Event> = actionChannel
    /**
     * Lazy, so the arguments are read only on first use in onViewCreated. A missing argument or a
     * non-list value throws at once. The elements themselves are cast unchecked, so a wrong
     * element type fails only later, where an item is used.
     */
    private val equipmentModels: List<QuickSelectionUiModel> by lazy {
        val value = arguments?.get(BUNDLE_KEY_EQUIPMENT_MODELS)
        if (value !is List<*>) {
            throw IllegalArgumentException("Argument is wrong Extra Type or null")
        }
        @Suppress("UNCHECKED_CAST")
        value as List<QuickSelectionUiModel>
    }
    private val sideEffect: Flow<WorkoutSessionEvent> = sideEffect

    companion object {
        private const val BUNDLE_KEY_EQUIPMENT_MODELS = "bundle_key_equipment_models"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkoutPageHiitEquipmentSelectionBinding.inflate(inflater, container, false)
        // The binding is non-null from here until onDestroyView, which is the window where the
        // `!!` uses in this class hold.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance
        // survives on the back stack.
        binding = null
        releaseVideoPlayer(stateKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the base class hands back a player of another
        // type.
        val exoPlayer = obtainPlayer(stateKey) as SimpleExoPlayer
        adapter = QuickSelectionAdapter(exoPlayer, ExerciseType.HiitType, ItemSelectedFunction(this))
        with(binding!!) {
            closeButton.setOnClickListener(FragmentClickListener(this@HiitEquipmentSelectionPageFragment));
            // Items are submitted before the layout manager is attached, which RecyclerView
            // tolerates because layout waits for a manager.
            rvEquipmentSelection.adapter = adapter.apply {
                submitItems(equipmentModels)
            }

            rvEquipmentSelection.addItemDecoration(SpacingItemDecoration(rvEquipmentSelection.context))
            rvEquipmentSelection.setHasFixedSize(true)
            // Two spans per row. The lookup set next decides per position how many of the two an
            // item takes.
            val layoutManager = GridLayoutManager(rvEquipmentSelection.context, 2)
            layoutManager.spanSizeLookup = QuickSelectionSpanSizeLookup(layoutManager, rvEquipmentSelection)
            rvEquipmentSelection.layoutManager = layoutManager
        }
        // side effects are collected but not acted upon on this page
        viewLifecycleOwner.lifecycleScope.launch { sideEffect.collect { } }
    }

}
