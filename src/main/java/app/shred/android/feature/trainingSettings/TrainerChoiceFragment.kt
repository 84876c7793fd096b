/*
 * Lets the user choose a male or female trainer from a two-row list and stores the choice as
 * coachPreference in the activity-scoped training settings when the fragment is destroyed. The
 * initial pick comes from a string navigation argument, but a Gender saved in the instance state
 * takes precedence. Both are held from onCreate until onViewCreated hands one of them to the
 * adapter. onSaveInstanceState saves the adapter's live selection, or the restored one if the
 * adapter was not built, so the choice survives recreation. Rows show a name from
 * TrainingTextFormatter, and the selected row is bold with a visible check box.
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
import app.shred.android.databinding.TrainingSettingsBinding
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.model.Gender
import app.shred.android.util.event.Event
import app.shred.android.util2.SelectionViewHolder
import app.shred.android.util2.TrainingTextFormatter
import app.ui.selection.SelectableAdapter
import app.ui.selection.TrainerChoiceArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TrainerChoiceFragment : Hilt_TrainerChoiceFragment() {

    private val viewModel: TrainingSettingsViewModel by activityViewModels()

    @Inject
    lateinit var trainingStringProvider: TrainingTextFormatter

    private var binding: TrainingSettingsBinding? = null
    lateinit var adapter: SelectableAdapter<Gender, SelectionViewHolder>
    /**
     * This raw argument string is converted with Gender.fromString only in onViewCreated, and only
     * when no saved selection exists.
     */
    var selectedValue: String? = null

    /**
     * Holds the Gender read back from the instance state. It is null on first creation or when
     * nothing was saved.
     */
    private var restoredSelection: Gender? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: TrainerChoiceArgs by navArgs()
        selectedValue = args.trainerSelected
        restoredSelection = savedInstanceState?.getSerializable(KEY_SELECTED_TRAINER) as? Gender
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val selected = if (::adapter.isInitialized) adapter.selectedItem else restoredSelection
        // A null selection is not written, so the key is absent and after recreation the
        // navigation argument is used again.
        selected?.let { outState.putSerializable(KEY_SELECTED_TRAINER, it) }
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
        // Only a live adapter selection is written. Without one, the stored coachPreference is
        // left as it was.
        val selected = if (::adapter.isInitialized) adapter.selectedItem else null
        if (selected != null) {
            // Observers of the shared view model are flagged before the settings value itself is
            // replaced.
            viewModel.settingsChanged.value = Event(true)
            val settings = viewModel.userSettings.value
            // If no settings object is held, the safe call skips the assignment and null is set
            // back as the value.
            settings?.coachPreference = selected
            viewModel.userSettings.value = settings
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerViewWorkoutDurations: RecyclerView =
            view.findViewById<RecyclerView>(R.id.coaching_setting_option_list)!!
        val coachingSelected: TextView = view.findViewById<TextView>(R.id.your_default_choice_text)!!
        val footer = view.findViewById<TextView>(R.id.training_settings_option_footer)!!
        binding!!.toolbarTitleText.text = getString(R.string.trainer)
        binding!!.backIcon.setOnClickListener {
            activity?.onBackPressed()
        }

        footer.visibility = View.VISIBLE
        footer.text = getString(R.string.trainer_settings_footer)

        coachingSelected.text = getString(R.string.your_default_choice)

        // MALE and FEMALE are the only trainers offered, in that row order.
        val coachingStyles = listOf(Gender.MALE, Gender.FEMALE)

        adapter = object :
            SelectableAdapter<Gender, SelectionViewHolder>(coachingStyles, null) {
            override fun getLayoutRes(viewType: Int): Int = R.layout.item_workout_settings_selection

            override fun createViewHolder(v: View, viewType: Int): SelectionViewHolder {
                return when (viewType) {
                    R.layout.item_workout_settings_selection -> SelectionViewHolder(v)
                    else -> SelectionViewHolder(v)
                }
            }

            override fun bindItem(
                item: Gender,
                holder: SelectionViewHolder,
                isSelected: Boolean
            ) {
                // The label comes from the injected formatter rather than from a string resource
                // chosen here.
                holder.textView.text = trainingStringProvider.getGenderName(item)
                if (isSelected) {
                    holder.textView.setTypeface(null, Typeface.BOLD)
                    holder.checkBox.visibility = View.VISIBLE
                } else {
                    holder.textView.setTypeface(null, Typeface.NORMAL)
                    // Unselected rows reverse the selected styling, and INVISIBLE keeps the row
                    // layout unchanged.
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
        // With item animations off, a moved selection redraws its rows directly.
        recyclerViewWorkoutDurations.itemAnimator = null
        val restored = restoredSelection
        // A restored selection wins over the argument. For example, an argument for the male
        // trainer with FEMALE saved selects FEMALE.
        if (restored != null) {
            adapter.select(restored)
        } else if (selectedValue != null) {
            // This branch is reached only when selectedValue is non-null, as the condition just
            // checked.
            adapter.select(Gender.fromString(selectedValue!!))
        }
    }

    private companion object {
        /**
         * onSaveInstanceState writes the trainer under this key, and onCreate reads it back.
         */
        const val KEY_SELECTED_TRAINER = "selected_trainer"
    }

}
