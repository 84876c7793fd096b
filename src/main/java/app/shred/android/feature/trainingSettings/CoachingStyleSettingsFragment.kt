/*
 * Lets the user pick one of two coaching styles and writes the pick into the activity-scoped
 * training settings when the fragment is destroyed. The starting pick comes from the navigation
 * argument, but a style saved in the instance state overrides it. onViewCreated then hands the
 * pick to the adapter. onSaveInstanceState saves the adapter's live selection, or the pending pick
 * if the adapter has not been built yet, so a recreated fragment resumes the same choice. Rows
 * show the full style label, and the selected row is bold with a visible check box.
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
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.databinding.TrainingSettingsBinding
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.util.event.Event
import app.shred.android.util2.SelectionViewHolder
import app.shred.android.util2.TrainingTextFormatter
import app.ui.selection.CoachingStyleSettingsArgs
import app.ui.selection.SelectableAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CoachingStyleSettingsFragment : Hilt_CoachingStyleSettingsFragment() {

    /**
     * Scoped to the hosting activity, so the settings written in onDestroy outlive this fragment.
     */
    private val viewModel: TrainingSettingsViewModel by activityViewModels()

    @Inject
    lateinit var trainingStringProvider: TrainingTextFormatter

    private var binding: TrainingSettingsBinding? = null
    lateinit var adapter: SelectableAdapter<CoachingStyle, SelectionViewHolder>
    /**
     * This is the pick to show before the adapter exists. It is set in onCreate and applied to the
     * adapter at the end of onViewCreated.
     */
    var selectedStyle = CoachingStyle.POSITIVE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: CoachingStyleSettingsArgs by navArgs()
        // A null argument falls back to the value of POSITIVE, so the screen starts on POSITIVE
        // when nothing was passed.
        selectedStyle = CoachingStyle.fromValue(args.coachingSelected ?: CoachingStyle.POSITIVE.value)
        // A pick saved before the fragment was recreated wins over the argument.
        (savedInstanceState?.getSerializable(KEY_SELECTED) as? CoachingStyle)?.let { selectedStyle = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Until onViewCreated builds the adapter there is no live selection, so the pending
        // selectedStyle is saved instead. This keeps a restored pick across repeated recreation.
        outState.putSerializable(KEY_SELECTED, if (::adapter.isInitialized) adapter.selectedItem else selectedStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrainingSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        // Nothing is written when the adapter was never built or reports no selection.
        val selected = if (::adapter.isInitialized) adapter.selectedItem else null
        if (selected != null) {
            // The change flag is raised even when the pick equals the stored style, because no
            // comparison is made.
            viewModel.settingsChanged.value = Event(true)
            // The settings object is changed in place and then assigned back. If no settings are
            // held yet, the safe call skips the change and null is assigned back.
            val settings = viewModel.userSettings.value
            settings?.coachingStyle = selected
            viewModel.userSettings.value = settings
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerViewWorkoutDurations: RecyclerView =
            view.findViewById<RecyclerView>(R.id.coaching_setting_option_list)!!
        val coachingSelected: TextView = view.findViewById<TextView>(R.id.your_default_choice_text)!!

        binding!!.toolbarTitleText.text = getString(R.string.coaching_style)
        binding!!.backIcon.setOnClickListener {
            activity?.onBackPressed()
        }

        val footer = view.findViewById<TextView>(R.id.training_settings_option_footer)!!
        footer.visibility = View.VISIBLE
        footer.text = getString(R.string.coaching_settings_footer)

        coachingSelected.text = getString(R.string.your_default_choice)

        // These are the only styles offered, and this order is the row order.
        val coachingStyles = listOf(CoachingStyle.POSITIVE, CoachingStyle.INTENSE)

        adapter = object :
            SelectableAdapter<CoachingStyle, SelectionViewHolder>(coachingStyles, null) {
            override fun getLayoutRes(viewType: Int): Int = R.layout.item_workout_settings_selection

            override fun createViewHolder(v: View, viewType: Int): SelectionViewHolder {
                return when (viewType) {
                    R.layout.item_workout_settings_selection -> SelectionViewHolder(v)
                    else -> SelectionViewHolder(v)
                }
            }

            override fun bindItem(
                item: CoachingStyle,
                holder: SelectionViewHolder,
                isSelected: Boolean
            ) {
                // Each style maps to its full-length label, and any other style gets
                // R.string.string_empty.
                holder.textView.text = getString(
                    when (item) {
                        CoachingStyle.POSITIVE -> R.string.coaching_positive_full_value
                        CoachingStyle.INTENSE -> R.string.coaching_intense_full_value
                        else -> R.string.string_empty
                    }
                )
                if (isSelected) {
                    holder.textView.setTypeface(null, Typeface.BOLD)
                    holder.checkBox.visibility = View.VISIBLE
                } else {
                    holder.textView.setTypeface(null, Typeface.NORMAL)
                    // INVISIBLE rather than GONE keeps the check box's space, so a row's layout
                    // does not shift when its selection changes.
                    holder.checkBox.visibility = View.INVISIBLE
                }
            }
        }
        recyclerViewWorkoutDurations.addItemDecoration(
            DividerItemDecoration(
                recyclerViewWorkoutDurations.context,
                DividerItemDecoration.VERTICAL
            )
        )
        recyclerViewWorkoutDurations.adapter = adapter
        recyclerViewWorkoutDurations.layoutManager = LinearLayoutManager(context)
        // With the default item animations disabled, rows rebound on a selection change are
        // redrawn without animating.
        recyclerViewWorkoutDurations.itemAnimator = null
        adapter.select(selectedStyle)
    }

    private companion object {
        /**
         * onSaveInstanceState and onCreate must share this key for a pick to survive recreation.
         */
        const val KEY_SELECTED = "selected_coaching_style"
    }
}
