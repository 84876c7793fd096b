/*
 * Greets the user by first name, tinted orange, and animates a percentage progress bar from a
 * CountDownTimer. When the timer ends, the cached user's settings are switched to intermediate gym
 * and bodyweight training and saved through updateMe. Success posts true to completed, whose
 * observer navigates to the training screen.
 */
package app.shred.android.ui.workout.beginnermode

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.response.User
import app.shred.android.databinding.FragmentBeginnerModePreparingProgramBinding
import app.shred.android.logic.workout.beginnermode.BeginnerModeCompletedProgramViewModel
import app.shred.android.ui.workout.beginnermode.exercise.BeginnerModePreparingProgramFragmentBase

class BeginnerModePreparingProgramFragment :
    BeginnerModePreparingProgramFragmentBase() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated and the timer callbacks
     * dereference it with !!.
     */
    private var binding: FragmentBeginnerModePreparingProgramBinding? = null

    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout =
            inflater.inflate(R.layout.fragment_beginner_mode_preparing_program, container, false)
        binding =
            FragmentBeginnerModePreparingProgramBinding.bind(
                layout
            )
        return binding?.root
    }

    private val viewModelLazy =
        viewModels<BeginnerModeCompletedProgramViewModel>()
    private val viewModel: BeginnerModeCompletedProgramViewModel
        get() = viewModelLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before the binding is cleared stops a later onTick or onFinish from reaching
        // the null binding through !!.
        timer?.cancel()
        timer = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val str = getString(R.string.congrats, viewModel.getUserFirstName())
        val firstName = viewModel.getUserFirstName()
        val spannable2 = SpannableString(str)
        val foregroundColorSpan2 =
            ForegroundColorSpan(resources.getColor(R.color.exercise_orange, null))
        val firstNamePos = str.indexOf(firstName)
        // The span runs from the first occurrence of the name to the end of its last occurrence.
        // An empty name is skipped because indexOf and lastIndexOf would then give 0 and the full
        // length, colouring the whole line.
        if (firstName.isNotEmpty()) spannable2.setSpan(
            foregroundColorSpan2,
            firstNamePos,
            str.lastIndexOf(firstName) + firstName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.tvCongratsName.text = spannable2

        timer = object : CountDownTimer(7000, 10) {
            var i = 0
            override fun onFinish() {
                binding!!.progressBar.progress = 100
                binding!!.tvProgressStatus.text = getString(R.string.complete)
                // Switch the user to the regular program settings and save them
                val user: User? = viewModel.userRepository.getCachedUser()
                if (user != null) {
                    user.settings?.skillLevel = TrainingEnvironmentType.INTERMEDIATE
                    user.settings?.trainingType = TrainingType.GYM_BASIC
                    user.settings?.homeTrainingType = TrainingType.BODYWEIGHT_BASIC
                    // The completed flag is posted only when the update succeeds, and the
                    // subscription is held in the view model's disposables rather than tied to
                    // this view.
                    viewModel.disposables.add(
                        viewModel.userRepository.updateMe(user)
                            .subscribe({ (viewModel.completed as MutableLiveData<Boolean>).postValue(true) }, { })
                    )
                }
            }

            override fun onTick(tick: Long) {
                var percent = 100
                // The counter i, not the remaining time, sets the percentage: i / 3.5, truncated
                // and capped at 100. So i = 7 shows 2% and i = 350 reaches 100%, and with ticks on
                // the 10 ms schedule the bar fills after about 3.5 s of the 7000 ms run.
                if ((i / 3.5f).toInt() < 100) {
                    percent = (i / 3.5f).toInt()
                }
                i++
                binding!!.progressBar.progress = percent
                binding!!.tvProgressValue.text = "$percent%"
            }
        }.start()

        // Any value emitted by completed triggers navigation to the training screen with an empty
        // argument bundle.
        viewModel.completed.observe(viewLifecycleOwner) {
            findNavController().navigate(
                R.id.action_beginnerModePreparingProgramFragment_to_nav_training_fragment,
                Bundle()
            )
        }
    }
}
