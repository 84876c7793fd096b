/*
 * Full-screen dialog that loads a training by the workoutId navigation argument and shows it over
 * a blurred copy of the activity content, with a ten- or twenty-minute length highlight. The
 * loaded training reaches the UI through the view model's trainingData LiveData. Saved-progress
 * and finished-workout events and the four button clicks go to helper observer and listener
 * classes built with an integer code and this fragment. The highlight starts from the saved
 * training intensity.
 */
package app.shred.android.ui.workout.beginnermode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.shred.android.R
import app.shred.android.databinding.FragmentWorkoutBeginnerOverviewBinding
import app.shred.android.logic.workout.beginnermode.BeginnerModeWorkoutOverviewViewModel
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeWorkoutOverviewFragmentArgs
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModeWorkoutOverviewFragmentBase
import app.shred.android.ui.workout.beginnermode.exercise.WorkoutOverviewObserver
import eightbitlab.com.blurview.RenderScriptBlur
import io.reactivex.schedulers.Schedulers
import unnamed.BeginnerModeOverviewClickListener
import unnamed.BeginnerWorkoutObserver

class BeginnerModeWorkoutOverviewFragment :
    BeginnerModeWorkoutOverviewFragmentBase() {

    /**
     * Holds the workoutId navigation argument passed to getTrainingByWorkoutId, and stays
     * DEFAULT_VALUE (0) until onCreate reads it.
     */
    private var durationMinutes = DEFAULT_VALUE
    /**
     * Assigned in onCreateView and cleared in onDestroyView, and exposed as a plain public field.
     * The select methods dereference it with !!, so they work only while the view exists.
     */
    @JvmField var binding: FragmentWorkoutBeginnerOverviewBinding? = null

    private val viewModelLazy = viewModels<BeginnerModeWorkoutOverviewViewModel>()
    val viewModel: BeginnerModeWorkoutOverviewViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog)

        val args: BeginnerModeWorkoutOverviewFragmentArgs by navArgs()
        durationMinutes = args.workoutId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.fragment_workout_beginner_overview, container, false)
        FragmentWorkoutBeginnerOverviewBinding.bind(
            layout
        ).apply { binding = this }
        // This runs after binding is assigned, since both select methods need it. Ordinal 0
        // highlights ten minutes and every other ordinal highlights twenty.
        when (viewModel.shredAppSettings.trainingIntensity.ordinal) {
            0 -> selectTenMinutes()
            1 -> selectTwentyMinutes()
            else -> selectTwentyMinutes()
        }
        // The lookup runs on the io scheduler, so the result is delivered with postValue. Errors
        // are only printed, which leaves trainingData unchanged.
        viewModel.disposables.add(
            viewModel.workoutRepository.getTrainingByWorkoutId(
                durationMinutes
            ).subscribeOn(Schedulers.io()).subscribe({ viewModel.trainingData.postValue(it) }, { it.printStackTrace() })
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val radius = 15f
        val decorView = activity?.window?.decorView
        val rootView: ViewGroup? = decorView?.findViewById(android.R.id.content)
        val windowBackground = decorView?.background


        // The blur draws the activity's content view behind this dialog, using the window
        // background to clear each frame. It is skipped when there is no activity or no blur view.
        binding?.blurView?.let { blurView ->
            rootView?.let {
                blurView.setupWith(it)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(radius)
                    .setBlurAlgorithm(RenderScriptBlur(activity))
                    .setHasFixedTransformationMatrix(false);
            }
        }

        viewModel.trainingData.observe(viewLifecycleOwner, WorkoutOverviewObserver(this))
        // One observer class serves both LiveData, and the codes 0 and 1 are what tell the two
        // instances apart; the click listeners below likewise get codes 0 to 3.
        viewModel.progressSavedData.observe(viewLifecycleOwner, BeginnerWorkoutObserver(0, this))
        viewModel.workoutFinishedData.observe(viewLifecycleOwner, BeginnerWorkoutObserver(1,this))

        binding!!.tenMinutesBackground.setOnClickListener(BeginnerModeOverviewClickListener(0, this))
        binding!!.twentyMinutesBackground.setOnClickListener(BeginnerModeOverviewClickListener(1, this))
        binding!!.startWorkoutButton.setOnClickListener(BeginnerModeOverviewClickListener(2, this))
        binding!!.closeButton.setOnClickListener(BeginnerModeOverviewClickListener(3, this))
    }

    /**
     * Only one length option carries the orange-border background at a time: each select method
     * sets it on its own option and clears the other.
     */
    fun selectTenMinutes() {
        binding!!.tenMinutesBackground.setBackground(requireContext().getDrawable(R.drawable.bg_round15_white_trans_orange_border))
        binding!!.twentyMinutesBackground.setBackground(null)
    }

    fun selectTwentyMinutes() {
        binding!!.twentyMinutesBackground.setBackground(requireContext().getDrawable(R.drawable.bg_round15_white_trans_orange_border))
        binding!!.tenMinutesBackground.setBackground(null)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
