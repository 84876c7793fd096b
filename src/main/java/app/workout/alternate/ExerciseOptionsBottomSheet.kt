/*
 * Shows a sheet of options for one workout exercise: logging its reps, viewing logged rep history,
 * and swapping it for an alternate exercise. The caller passes a LiveData of logged reps, a ui
 * model with the accent colour, tracking type and alternates, and a shared flow that receives the
 * user's choice as WorkoutExerciseOptionsAction events. onCreateView inflates the binding, starts
 * observing the reps and tints the controls. onViewCreated fills the alternates carousel and wires
 * the buttons. Choosing an alternate puts the sheet into a confirmation state that holds
 * selectedAlternate until a replace button sends its id.
 */
package app.workout.alternate

import android.content.res.ColorStateList
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import app.mellebex.ui.LoggedRepsAdapter
import app.mellebex.ui.LoggedRepsAdapterUiModel
import app.shred.android.R
import app.shred.android.common.event.Event
import app.shred.android.databinding.BottomSheetDialogExerciseOptionsBinding
import app.shred.model.tracking.TrackingType2
import app.workout.alternate.WorkoutExerciseOptionsUiModel.AlternateExerciseOptionUiModel
import kotlinx.coroutines.flow.MutableSharedFlow

class ExerciseOptionsBottomSheet(
    private val loggedReps: LiveData<LoggedRepsAdapterUiModel>,
    private val workoutExerciseOptionsUiModel: WorkoutExerciseOptionsUiModel,
    private val actionChannel: MutableSharedFlow<Event>,
) : HiltFragmentBase() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! read in the observer and
     * listeners relies on running between those two calls.
     */
    var binding: BottomSheetDialogExerciseOptionsBinding? = null

    /**
     * For the system, which recreates a shown sheet after a configuration change or process death.
     * The channel to the session is gone then, so onCreate closes the sheet.
     */
    constructor() : this(MutableLiveData(), WorkoutExerciseOptionsUiModel("", R.color.exercise_orange, null, emptyList()), MutableSharedFlow())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Each non-empty emission builds a fresh history adapter and shows the history container. An
     * empty list leaves the previous adapter and visibility unchanged.
     */
    private val melleBexObserver: Observer<LoggedRepsAdapterUiModel> = Observer { loggedReps ->
        if (loggedReps.items.isNotEmpty()) {
            val delegate = LogHistoryScrollFunction(this)
            val accentColor = requireContext().getColor(workoutExerciseOptionsUiModel.accentColorRes)

            binding!!.rvLogHistory.adapter = LoggedRepsAdapter(
                items = loggedReps.items,
                exerciseReps = loggedReps.exerciseNumReps,
                onRepCountMatch = delegate,
                highlightColor = accentColor
            )

            binding!!.logHistoryContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Set only by onSaveClick; both replace buttons read it with !!, so they depend on a save
     * having happened first in this view.
     */
    private var selectedAlternate: AlternateExerciseOptionUiModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetDialogExerciseOptionsBinding.inflate(inflater, container, false)

        // Tied to viewLifecycleOwner, so updates reach the observer only while the view exists.
        // LiveData hands its current value to a new active observer, so history that is already
        // loaded shows at once.
        loggedReps.observe(viewLifecycleOwner, melleBexObserver)

        val accentColor = requireContext().getColor(workoutExerciseOptionsUiModel.accentColorRes)

        binding!!.logButton.backgroundTintList = ColorStateList.valueOf(accentColor)
        // mutate() gives each drawable its own state, so tinting here leaves other views that use
        // the same drawable resource untouched.
        binding!!.buttonLogPlus.drawable.mutate().setTint(accentColor)
        binding!!.justForNowButton.backgroundTintList = ColorStateList.valueOf(accentColor)
        // These icons must hold vector drawables for the cast to succeed.
        val iconStartDrawable = binding!!.iconAlternate.drawable.mutate() as VectorDrawable
        iconStartDrawable.setTint(accentColor)
        val iconEndDrawable = binding!!.iconReplace.drawable.mutate() as VectorDrawable
        iconEndDrawable.setTint(accentColor)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loggedReps.removeObserver(melleBexObserver)
        binding = null
        // Sent on every view teardown, so it follows any replace action sent before dismiss().
        // tryEmit() drops the event if the channel can't take it at once.
        actionChannel.tryEmit(WorkoutExerciseOptionsAction.ClearAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null tracking type hides the weight-logging block, and IdleType shows it with the reps
        // label. ActiveType and any other type only set the weight label and keep the block's
        // visibility from the layout.
        when (workoutExerciseOptionsUiModel.trackingType) {
            null -> binding!!.logWeightContainer.visibility = View.GONE
            TrackingType2.IdleType -> {
                binding!!.logWeightContainer.visibility = View.VISIBLE
                binding!!.logButton.setText(R.string.log_reps)
            }
            TrackingType2.ActiveType -> {
                binding!!.logButton.setText(R.string.log_weight)
            }
            else -> binding!!.logButton.setText(R.string.log_weight)
        }

        val alternateExercises = workoutExerciseOptionsUiModel.alternateExercises

        // Both arrows scroll to whatever position the adapter passes, and the snap helper then
        // settles on the nearest item.
        val onLeftArrowClick: (Int) -> Unit = { position ->
            binding!!.alternateExercisesRecyclerView.smoothScrollToPosition(position)
        }

        val onRightArrowClick: (Int) -> Unit = { position ->
            binding!!.alternateExercisesRecyclerView.smoothScrollToPosition(position)
        }

        // Switches to the confirmation state by hiding the list and header, showing the prompt and
        // storing the choice. The parent name fills the first format argument and the alternate's
        // name fills the second.
        val onSaveClick: (AlternateExerciseOptionUiModel) -> Unit = { alternate ->
            binding!!.alternateAvailableContainer.visibility = View.GONE
            binding!!.chooseAlternateContainer.visibility = View.GONE
            binding!!.alternateConfirmationContainer.visibility = View.VISIBLE

            binding!!.textReplace.text = getString(R.string.do_you_want_to_replace).format(
                workoutExerciseOptionsUiModel.parentExerciseName,
                alternate.exerciseName
            )

            selectedAlternate = alternate
        }

        val accentColor = requireContext().getColor(workoutExerciseOptionsUiModel.accentColorRes)

        val adapter = AlternateExerciseAdapter(
            onLeftArrowClick,
            onRightArrowClick,
            onSaveClick,
            accentColor
        )

        binding!!.alternateExercisesRecyclerView.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(binding!!.alternateExercisesRecyclerView)

        // The list is assigned after the adapter is attached, so notifyDataSetChanged makes the
        // RecyclerView bind it.
        adapter.alternateExercises = alternateExercises
        adapter.notifyDataSetChanged()

        // The count is the size of the whole list, so three alternates format as 3.
        binding!!.textAlternateAvailable.text = getString(R.string.alternate_available).format(alternateExercises.size)

        binding!!.run {
            // In the confirmation state this acts as back and restores the list and header.
            // Otherwise it closes the sheet.
            alternateAvailableContainer.setOnClickListener {
                if (alternateConfirmationContainer.isVisible) {
                    alternateConfirmationContainer.visibility = View.GONE
                    chooseAlternateContainer.visibility = View.VISIBLE
                    alternateAvailableContainer.visibility = View.VISIBLE
                } else {
                    dismiss()
                }
            }

            closeButton.setOnClickListener { dismiss() }

            // Both replace buttons send the same selected id and differ only in the action type.
            justForNowButton.setOnClickListener {
                actionChannel.tryEmit(
                    WorkoutExerciseOptionsAction.JustOnceReplaceAlternate(
                        alternateExerciseId = selectedAlternate!!.exerciseId
                    )
                )
                dismiss()
            }

            secondaryButton.setOnClickListener {
                actionChannel.tryEmit(
                    WorkoutExerciseOptionsAction.AlwaysReplaceAlternate(
                        alternateExerciseId = selectedAlternate!!.exerciseId
                    )
                )
                dismiss()
            }

            // tryEmit doesn't suspend, so dismiss() runs right after whether or not the event was
            // taken.
            val logReps = View.OnClickListener {
                actionChannel.tryEmit(WorkoutExerciseOptionsAction.LogRepsAction)
                dismiss()
            }
            logButton.setOnClickListener(logReps)
            // The plus beside the log button logs too.
            buttonLogPlus.setOnClickListener(logReps)
        }
    }
}
