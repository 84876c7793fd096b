/*
 * Lets the user pick 3, 4, 5 or 6 workouts per week from a single-choice list and stores the pick
 * in the activity-scoped settings view model when the fragment is destroyed. The starting value is
 * the navigation argument days, unless onSaveInstanceState stored a value before the fragment was
 * recreated. onViewCreated builds an inline SelectableAdapter and selects the starting value.
 * onSaveInstanceState and onDestroy both read adapter.selectedItem back, and each first checks
 * that the adapter exists, since it is created only with the view.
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
import app.shred.android.util2.SelectionViewHolder
import app.shred.android.databinding.TrainingSettingsBinding
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.ui.selection.SelectableAdapter
import app.ui.selection.WorkoutPerWeekSettingsArgs
import app.shred.android.util.event.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WorkoutPerWeekSettingsFragment: Hilt_WorkoutPerWeekSettingsFragment() {
    private val viewModel by activityViewModels<TrainingSettingsViewModel>()
    private var binding: TrainingSettingsBinding? = null
    /**
     * Built in onViewCreated. Its items are the day counts themselves, so selectedItem is a count
     * and not a position.
     */
    lateinit var adapter: SelectableAdapter<Int, SelectionViewHolder>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrainingSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Holds -1 only until onCreate assigns args.days or the restored value.
     */
    private var selectedWorkoutsPerWeek: Int = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: WorkoutPerWeekSettingsArgs by navArgs()
        selectedWorkoutsPerWeek = args.days
        // A pick saved before the fragment was recreated wins over the argument.
        (savedInstanceState?.getSerializable(KEY_SELECTED) as? Int)?.let { selectedWorkoutsPerWeek = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before the view is built there is no adapter, so the starting value is saved unchanged,
        // which keeps it across a second recreation.
        outState.putSerializable(KEY_SELECTED, if (::adapter.isInitialized) adapter.selectedItem else selectedWorkoutsPerWeek)
    }

    override fun onDestroy() {
        // Only a non-null pick is written. The settings object is changed in place and reassigned
        // so observers see it. If userSettings is null, the field is skipped but saveRequest is
        // still raised.
        if (::adapter.isInitialized) adapter.selectedItem?.let { days ->
            viewModel.saveRequest.value = Resource(true)
            var settings = viewModel.userSettings.value
            settings?.workoutsNumberInPlanning = days
            viewModel.userSettings.value = settings
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbarTitleText.text = getString(R.string.days_per_week)
        binding!!.backIcon.setOnClickListener {
            activity?.onBackPressed()
        }

        val optionsList = view.findViewById<RecyclerView>(R.id.coaching_setting_option_list)!!

        val yourDefaultChoice = view.findViewById<TextView>(R.id.your_default_choice_text)!!
        val infoText = view.findViewById<TextView>(R.id.training_settings_option_footer)!!
        infoText.visibility = View.VISIBLE
        infoText.text = getString(R.string.workout_per_day_settings_footer)
        yourDefaultChoice.text = getString(R.string.your_default_split)

        val options = listOf(
            3,4,5,6
        )

        adapter = object : SelectableAdapter<Int, SelectionViewHolder>(options, null) {
            override fun getItemViewType(position: Int): Int {
                // Every row uses the same layout, and both when branches build the same holder
                // type.
                return R.layout.item_workout_settings_selection
            }

            override fun createViewHolder(view: View, viewType: Int): SelectionViewHolder {
                return when(viewType) {
                    R.layout.item_workout_settings_selection -> SelectionViewHolder(view)
                    else -> SelectionViewHolder(view)
                }
            }

            override fun bindItem(item: Int, holder: SelectionViewHolder, selected: Boolean) {
                // The count fills the format argument, so item 4 gives the days_workout_per_week
                // text for 4.
                holder.textView.text = getString(R.string.days_workout_per_week, item)

                // Both branches set the typeface and checkbox, so a recycled holder never keeps
                // another row's bold text or tick. INVISIBLE keeps the checkbox's space so the
                // text does not shift.
                if (selected) {
                    holder.textView.setTypeface(null, Typeface.BOLD)
                    holder.checkBox.visibility = View.VISIBLE
                } else {
                    holder.textView.setTypeface(null, Typeface.NORMAL)
                    holder.checkBox.visibility = View.INVISIBLE
                }
            }
        }

        optionsList.addItemDecoration(
            DividerItemDecoration(optionsList.context, DividerItemDecoration.VERTICAL)
        )
        optionsList.adapter = adapter
        optionsList.layoutManager = LinearLayoutManager(context)
        // With no item animator, rows rebind on a new selection without animating.
        optionsList.itemAnimator = null

        // Called after the adapter is attached, with args.days or the restored value.
        adapter.select(selectedWorkoutsPerWeek)
    }

    private companion object {
        /**
         * The same key is written in onSaveInstanceState and read in onCreate.
         */
        const val KEY_SELECTED = "selected_workouts_per_week"
    }
}
