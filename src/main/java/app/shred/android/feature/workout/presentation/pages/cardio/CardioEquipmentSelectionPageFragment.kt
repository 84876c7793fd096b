/*
 * Shows a two-column grid of cardio equipment choices read from the fragment's arguments and lets
 * the user pick one or close the page. The view is bound in onCreateView and cleared in
 * onDestroyView. A video player is obtained under selectionKey in onViewCreated, handed to the
 * list adapter, and released under the same key when the view goes away. Item clicks go to
 * onItemSelected, and the close button goes to a CardioSelectionClickListener built with this
 * fragment.
 */
package app.shred.android.feature.workout.presentation.pages.cardio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.databinding.DialogFragmentCardioEquipmentSelectionBinding
import app.shred.android.feature.workout.circuit.SessionAction
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import com.google.android.exoplayer2.SimpleExoPlayer
import app.shred.android.feature.workout.circuit.WorkoutSessionEvent
import app.shred.android.feature.workout.session.quickselection.QuickSelectionAdapter
import app.shred.android.feature.workout.presentation.pages.cardio.handlers.onItemSelected
import app.shred.android.feature.workout.presentation.pages.cardio.handlers.CardioSelectionClickListener
import app.shred.android.feature.workout.presentation.pages.cardio.handlers.QuickGridSpanSizeLookup
import app.shred.android.feature.workout.session.quickselection.ExerciseType
import app.shred.android.feature.workout.presentation.pages.WorkoutPageFragment
import app.shred.android.feature.workout.presentation.pages.cardio.CardioEquipmentExerciseUiModel.CardioEquipmentUiModel
import app.main.quick.injection.adapter.SpacingItemDecoration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CardioEquipmentSelectionPageFragment(
    @JvmField val actionChannel: MutableSharedFlow<Event>,
    private val sideEffect: Flow<WorkoutSessionEvent>
) : WorkoutPageFragment() {
    /**
     * Key under which the caller must put the list of selection models into the arguments.
     */
    companion object {
        const val ARGUMENT_EXERCISE_DATA_KEY = "bundle_key_equipment_models"
    }

    private var binding: DialogFragmentCardioEquipmentSelectionBinding? = null

    /**
     * The same key must be passed to obtainPlayer and releaseVideoPlayer so that the player
     * fetched for this page is the one released.
     */
    private val selectionKey: String = "CardioEquipmentSelectionKey"

    private lateinit var adapter: QuickSelectionAdapter

    /**
     * Read on first access, in onViewCreated. A missing argument, or one that is not a List,
     * throws IllegalArgumentException, and the cast does not check the element type.
     */
    private val models: List<QuickSelectionUiModel> by lazy {
        when(val items = arguments?.get(ARGUMENT_EXERCISE_DATA_KEY)) {
            is List<*> -> {
                items as List<QuickSelectionUiModel>
            }
            else -> {
                throw IllegalArgumentException("Argument is wrong Extra Type or null")
            }
        }
    }

    /**
     * Player events go out on the same flow the fragment was constructed with.
     */
    override val playerEvents: MutableSharedFlow<Event> get() = actionChannel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentCardioEquipmentSelectionBinding.bind(
            inflater.inflate(R.layout.dialog_fragment_cardio_equipment_selection, container, false)
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the reference to the destroyed view; the player is then
        // released under selectionKey.
        binding = null
        releaseVideoPlayer(selectionKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<WorkoutPageFragment>.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if obtainPlayer returns any other player type.
        val player = obtainPlayer(selectionKey) as SimpleExoPlayer

        val clickListener: (QuickSelectionUiModel) -> Unit = { model -> onItemSelected(model) }
        adapter = QuickSelectionAdapter(
            exoPlayer = player,
            type = ExerciseType.CardioType,
            onItemSelected = clickListener
        )

        // binding is assigned in onCreateView, which runs before onViewCreated, so !! does not
        // throw here.
        binding!!.let {binding ->
            binding.closeButton.setOnClickListener(CardioSelectionClickListener(this))
            val selectionList = binding.recyclerView
            // Items are submitted before the adapter is attached, and this is where models is
            // first read.
            adapter.submitItems(models)
            selectionList.adapter = adapter
            selectionList.addItemDecoration(SpacingItemDecoration(selectionList.context))
            selectionList.setHasFixedSize(true)

            // Two columns; how many columns each item spans is left to QuickGridSpanSizeLookup.
            selectionList.layoutManager = GridLayoutManager(selectionList.context, 2).also { manager ->
                manager.spanSizeLookup = QuickGridSpanSizeLookup(manager, selectionList)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected while the view exists but none is acted on here
            sideEffect.collect { }
        }

    }

}
