/*
 * Shows three training intensities in a single-choice list and, when the fragment is destroyed,
 * writes the current pick into the activity-scoped settings view model. The starting pick comes
 * from the navigation argument, falling back to REGULAR. A pick saved in the instance state
 * replaces the argument after recreation. onViewCreated builds the adapter and applies that pick.
 * onSaveInstanceState and onDestroy read the adapter only once it exists.
 */
package app.shred.android.feature.trainingSettings

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingIntensity
import app.shred.android.databinding.TrainingSettingsBinding
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.util.event.Event
import app.shred.android.util2.SelectionViewHolder
import app.shred.android.util2.TrainingTextFormatter
import app.ui.selection.SelectableAdapter
import app.ui.selection.TrainingIntensitySettingsArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrainingIntensitySettingsFragment : Hilt_TrainingIntensitySettingsFragment() {

    private var _binding: TrainingSettingsBinding? = null
    /**
     * Throws if read while _binding is still null, so it is only usable from onCreateView onward.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: SelectableAdapter<TrainingIntensity, SelectionViewHolder>
    private val viewModel by activityViewModels<TrainingSettingsViewModel>()
    /**
     * Holds the pick until the adapter exists; after that the adapter's selectedItem is the live
     * value.
     */
    private var selectedIntensity: TrainingIntensity = TrainingIntensity.REGULAR

    @Inject
    lateinit var trainingStringProvider: TrainingTextFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: TrainingIntensitySettingsArgs by navArgs()
        // A null argument falls back to parsing REGULAR's own value string.
        selectedIntensity = TrainingIntensity.fromString(
            args.intensitySelected
                ?: TrainingIntensity.REGULAR.value
        )
        // A pick saved before the fragment was recreated wins over the argument.
        (savedInstanceState?.getSerializable(KEY_SELECTED) as? TrainingIntensity)?.let { selectedIntensity = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before onViewCreated has built the adapter, the stored field is saved instead. A null
        // adapter selection is saved as null, which the safe cast in onCreate ignores, so the
        // argument value stays.
        outState.putSerializable(KEY_SELECTED, if (::adapter.isInitialized) adapter.selectedItem else selectedIntensity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TrainingSettingsBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onDestroy() {
        // Only runs if the view was ever created and something is selected. If userSettings holds
        // null, the intensity is not stored, but settingsChanged is still set and null is written
        // back.
        if (::adapter.isInitialized) adapter.selectedItem?.let { selectedItem ->
            viewModel.settingsChanged.value = Event(true)
            val settings = viewModel.userSettings.value
            settings?.trainingIntensity = selectedItem
            viewModel.userSettings.value = settings
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intensitiesRecycler: RecyclerView = view.findViewById<RecyclerView>(R.id.coaching_setting_option_list)!!
        val yourDefaultTextView: TextView = view.findViewById<TextView>(R.id.your_default_choice_text)!!
        val warningTextView: TextView = view.findViewById<TextView>(R.id.training_settings_option_footer)!!
        binding.toolbarTitleText.text = getString(R.string.duration)
        binding.backIcon.setOnClickListener {
            activity?.onBackPressed()
        }
        warningTextView.visibility = View.VISIBLE
        warningTextView.text = getString(R.string.training_intensity_settings_footer)
        yourDefaultTextView.text = getString(R.string.your_default_intensity_choice)
        // List order is the on-screen order, top to bottom.
        val items = listOf(
            TrainingIntensity.MINI,
            TrainingIntensity.REGULAR,
            TrainingIntensity.BADASS,
        )
        adapter = object :
            SelectableAdapter<TrainingIntensity, SelectionViewHolder>(items, null) {

            override fun bindItem(item: TrainingIntensity, holder: SelectionViewHolder, isSelected: Boolean) {
                holder.textView.text =
                    getString(
                        when(item) {
                            // Any intensity other than these three renders as the empty string
                            // resource.
                            TrainingIntensity.MINI -> R.string.choose_option_duration_mini_time
                            TrainingIntensity.REGULAR -> R.string.choose_option_duration_regular_time
                            TrainingIntensity.BADASS -> R.string.choose_option_duration_badass_time
                            else -> R.string.string_empty
                        }
                    )
                // The selected row is marked by bold text and a visible check box. INVISIBLE
                // rather than GONE keeps the box's space, so row text does not shift when the
                // selection moves.
                if (isSelected) {
                    holder.textView.setTypeface(null, Typeface.BOLD)
                    holder.checkBox.visibility = View.VISIBLE
                } else {
                    holder.textView.setTypeface(null, Typeface.NORMAL)
                    holder.checkBox.visibility = View.INVISIBLE
                }
            }

            override fun createViewHolder(
                view: View,
                viewType: Int
            ): SelectionViewHolder {
                return when (viewType) {
                    // Both branches build the same holder type, matching the single view type
                    // returned below.
                    R.layout.item_workout_settings_selection -> SelectionViewHolder(view)
                    else -> SelectionViewHolder(view)
                }
            }

            override fun getItemViewType(position: Int): Int {
                // Every row reports the same layout id as its view type.
                return R.layout.item_workout_settings_selection
            }
        }

        intensitiesRecycler.addItemDecoration(
            DividerItemDecoration(
                intensitiesRecycler.context,
                DividerItemDecoration.VERTICAL
            )
        )
        intensitiesRecycler.adapter = adapter
        intensitiesRecycler.layoutManager = LinearLayoutManager(context)
        // With no item animator, rebinding rows after a selection change shows no item animations.
        intensitiesRecycler.itemAnimator = null

        // Runs after the adapter is attached, so the starting pick from onCreate is shown as
        // selected.
        adapter.select(selectedIntensity)
    }

    private companion object {
        /**
         * Shared by onSaveInstanceState and onCreate to carry the pick across recreation.
         */
        const val KEY_SELECTED = "selected_training_intensity"
    }
}
