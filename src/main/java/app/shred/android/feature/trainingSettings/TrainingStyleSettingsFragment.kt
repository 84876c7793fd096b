/*
 * Shows gym and home training styles as one selectable list split by two header rows, and writes
 * the chosen styles to the shared settings view model when the fragment is destroyed. onCreate
 * turns the navigation arguments into gymTrainingType and homeTrainingType. onViewCreated uses
 * those two values to find the starting positions it passes to SelectionAdapter. onDestroy reads
 * the adapter's headerIndex and selectedIndex back, maps them to userSettings.trainingType and
 * homeTrainingType, and raises saveRequest for each one found. Nothing is saved unless
 * onViewCreated has built the adapter first.
 */
package app.shred.android.feature.trainingSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.databinding.TrainingSettingsBinding
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.model.WorkoutStyleItem
import app.ui.selection.SelectionAdapter
import app.ui.selection.TrainingStyleSettingsArgs
import app.shred.android.util.event.Resource
import app.ui.stickyheader.StickyHeaderDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrainingStyleSettingsFragment: Hilt_TrainingStyleSettingsFragment() {
    /**
     * Scoped to the activity, so the settings written in onDestroy are still there for the
     * activity and other screens after this fragment is gone.
     */
    private val viewModel by activityViewModels<TrainingSettingsViewModel>()
    /**
     * Set in onCreateView and never cleared here; the !! reads in onViewCreated depend on
     * onCreateView running first.
     */
    private var binding: TrainingSettingsBinding? = null
    /**
     * Assigned in onViewCreated and read in onDestroy, which skips the read when the view was
     * never created.
     */
    lateinit var adapter: SelectionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrainingSettingsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Filled from the navigation arguments and used only to find the preselected rows. Null never
     * equals a style's type, so that section then starts with position -1.
     */
    var gymTrainingType: TrainingType? = null
    var homeTrainingType: TrainingType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: TrainingStyleSettingsArgs by navArgs()
        // Each argument is optional, and a missing one leaves its type null.
        args.gymSelected?.let {
            gymTrainingType = TrainingType.fromString(it)
        }
        args.homeSelected?.let {
            homeTrainingType = TrainingType.fromString(it)
        }
    }

    override fun onDestroy() {
        // Reading the lateinit adapter before it is assigned would throw
        // UninitializedPropertyAccessException.
        if (!::adapter.isInitialized) {
            super.onDestroy()
            return
        }
        // -1 means no gym pick. Any other index is cast to WorkoutStyleItem, so it must point at a
        // style row and not a String header. For example, index 2 gives GYM_ATHLETE.
        var gymTrainingStyle = adapter.headerIndex.takeIf { it != -1 }?.let<Int, TrainingType> {
            (adapter.mData[it].value as WorkoutStyleItem).type
        }
        // The settings object is changed in place and assigned back so that observers of
        // userSettings get a new value. If userSettings is null, the field is skipped but
        // saveRequest is still raised and null is assigned back.
        gymTrainingStyle?.let {
            viewModel.saveRequest.value = Resource(true)
            var settings = viewModel.userSettings.value
            settings?.trainingType = it
            viewModel.userSettings.value = settings
        }

        // Same lookup for the home section, whose styles sit at positions 9 to 15 after the header
        // at 8. For example, index 11 gives BODYWEIGHT_BAND.
        var bodyTrainingStyle = adapter.selectedIndex.takeIf { it != -1 }?.let<Int, TrainingType> {
            (adapter.mData[it].value as WorkoutStyleItem).type
        }
        // When both sections have a pick, saveRequest is set twice and userSettings is emitted
        // twice, and only the second emission carries both changes.
        bodyTrainingStyle?.let {
            viewModel.saveRequest.value = Resource(true)
            var settings = viewModel.userSettings.value
            settings?.homeTrainingType = it
            viewModel.userSettings.value = settings
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.toolbarTitleText.text = getString(R.string.default_style)
        binding!!.backIcon.setOnClickListener {
            activity?.onBackPressed()
        }

        val optionsList = view.findViewById<RecyclerView>(R.id.coaching_setting_option_list)!!

        val yourDefaultChoice = view.findViewById<TextView>(R.id.your_default_choice_text)!!
        val yourDefaultChoiceLine = view.findViewById<View>(R.id.default_text_line)!!
        // This screen hides the default-choice label and its rule, which
        // WorkoutPerWeekSettingsFragment fills with its own text on the same layout.
        yourDefaultChoice.visibility = View.GONE
        yourDefaultChoiceLine.visibility = View.GONE

        // View type 1 marks a section header, 0 a selectable style
        val options = listOf<SelectionAdapter.Item<*>>(
            SelectionAdapter.Item(getString(R.string.gym_style), 1),

            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.GYM_STANDARD,
                R.string.style_classic,
                R.string.style_classic_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.GYM_ATHLETE,
                R.string.style_athlete,
                R.string.style_athlete_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.LEAN_X,
                R.string.style_lean_x,
                R.string.style_lean_x_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.CROSS_TRAIN,
                R.string.style_cross_shred,
                R.string.style_cross_shred_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.TONE,
                R.string.style_tone,
                R.string.style_tone_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.BULK_SHRED,
                R.string.style_bulk,
                R.string.style_bulk_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.GYM_BASIC,
                R.string.style_basic,
                R.string.style_basic_description
            ), 0),

            SelectionAdapter.Item(getString(R.string.home_style), 1),

            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.BODYWEIGHT_CLASSIC,
                R.string.style_classic,
                R.string.style_bodyweight_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.BODYWEIGHT_ATHLETE,
                R.string.style_athlete,
                R.string.style_bodyweight_athlete_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.BODYWEIGHT_BAND,
                R.string.style_band,
                R.string.style_bodyweight_band_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.BODYWEIGHT_KETTLE,
                R.string.style_kettlebell,
                R.string.style_bodyweight_kettle_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.BODYWEIGHT_DUMBBELL,
                R.string.style_bodyweight_dumbbell,
                R.string.style_bodyweight_dumbbell_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.BODYWEIGHT_LEAN_X,
                R.string.style_lean_x,
                R.string.style_bodyweight_lean_x_description
            ), 0),
            SelectionAdapter.Item(WorkoutStyleItem(
                TrainingType.BODYWEIGHT_BASIC,
                R.string.style_basic,
                R.string.style_bodyweight_basic_description
            ), 0)
        ) as MutableList<SelectionAdapter.Item<*>>

        // Preselect the current gym and home styles, -1 when not in the list
        adapter = SelectionAdapter(
            options,
            options.indexOfFirst {
                // Header rows hold String values, so the is check skips them and only style rows
                // can match. With gymTrainingType GYM_ATHLETE the first position is 2, and with
                // homeTrainingType BODYWEIGHT_CLASSIC the second is 9.
                it.value is WorkoutStyleItem && (it.value as WorkoutStyleItem).type == gymTrainingType
            },
            options.indexOfFirst {
                it.value is WorkoutStyleItem && (it.value as WorkoutStyleItem).type == homeTrainingType
            }
        )

        val layoutManager = LinearLayoutManager(context)

        optionsList.adapter = adapter
        optionsList.layoutManager = layoutManager

        // The decoration is given the same adapter instance that the list displays.
        optionsList.addItemDecoration(StickyHeaderDecoration(adapter))
    }
}
