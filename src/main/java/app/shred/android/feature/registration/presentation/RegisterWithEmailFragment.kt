/*
 * Collects the four inputs, passes them to RegistrationWithEmailViewModel.register and reacts to
 * its LiveData. Four validity streams set field errors, errorMessage restores the form and shows a
 * failure, and registerState shows progress and then navigates. The binding exists only between
 * onCreateView and onDestroyView, and observers reach views through binding?., so an update after
 * the view is gone touches nothing. The attempted flag keeps errors hidden until the first tap.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.R
import app.shred.android.data.api.enums.TrainingEnvironmentType
import app.shred.android.databinding.FragmentRegisterWithEmailBinding
import app.shred.android.logic.questionnaire.RegistrationWithEmailViewModel
import app.shred.android.ui.listener.EventParams
import app.shred.android.util.event.LoadState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sign-up with name, e-mail and password: sends the questionnaire's answers with POST /register and,
 * once the account exists, goes on to the fitness test (beginners) or to optimizing the plan.
 */
@AndroidEntryPoint
class RegisterWithEmailFragment : Hilt_RegisterWithEmailFragment() {

    private val viewModel: RegistrationWithEmailViewModel by viewModels()

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment doesn't
     * keep the old view tree.
     */
    private var binding: FragmentRegisterWithEmailBinding? = null

    /** The validity flags start false; their errors show only once the user has tried to register. */
    private var attempted = false

    override var screen: EventParams? = ScreenViewEvent("sign_up_with_email_view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegisterWithEmailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        b.backButton.setOnClickListener { findNavController().navigateUp() }
        b.registerButton.setOnClickListener {
            // Set before register is called, so validity results from this tap show their errors.
            // Any earlier failure text is hidden for the new attempt.
            attempted = true
            b.errorMessage.visibility = View.GONE
            viewModel.register(
                b.name.text.toString(),
                b.email.text.toString(),
                b.password.text.toString(),
                b.termsCheckbox.isChecked
            )
        }

        viewModel.nameValidity.observe(viewLifecycleOwner) {
            // An error appears only when the data is false and a registration was attempted; true
            // or null data clears it. For example, a false emitted before any tap leaves the field
            // clean.
            binding?.name?.error = if (it.data == false && attempted) getString(R.string.onboarding_name_required) else null
        }
        viewModel.emailValidity.observe(viewLifecycleOwner) {
            binding?.email?.error = if (it.data == false && attempted) getString(R.string.onboarding_email_invalid) else null
        }
        viewModel.passwordValidity.observe(viewLifecycleOwner) {
            binding?.password?.error = if (it.data == false && attempted) getString(R.string.onboarding_password_too_short) else null
        }
        viewModel.termsValidity.observe(viewLifecycleOwner) {
            // CheckBox is a TextView, so the same setError mechanism marks the terms box.
            binding?.termsCheckbox?.error = if (it.data == false && attempted) getString(R.string.onboarding_terms_required) else null
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Returns early when consume() gives null. Otherwise it undoes the loading state so
            // the user can try again.
            val message = it.consume() ?: return@observe
            binding?.progress?.visibility = View.GONE
            binding?.registerButton?.isEnabled = true
            // An empty message falls back to the generic registration-failed string.
            binding?.errorMessage?.text = message.ifEmpty { getString(R.string.onboarding_registration_failed) }
            binding?.errorMessage?.visibility = View.VISIBLE
        }
        viewModel.registerState.observe(viewLifecycleOwner) {
            when {
                it.state == LoadState.LOADING -> {
                    binding?.progress?.visibility = View.VISIBLE
                    binding?.registerButton?.isEnabled = false
                }
                // Navigation runs only when there is result data and tryConsume() returns true.
                it.data != null && it.tryConsume() -> {
                    // Beginner is decided by comparing the stored training environment with
                    // BEGINNER.value. Any other value goes to the plan-optimizing screen.
                    val beginner = viewModel.onboardingRepository.getUserTrainingEnvironment() ==
                        TrainingEnvironmentType.BEGINNER.value
                    findNavController().navigate(
                        if (beginner) R.id.action_registerWithEmailFragment_to_fitnessTestBeginFragment
                        else R.id.action_registerWithEmailFragment_to_optimizingTrainingPlanFragment
                    )
                }
            }
        }
    }
}
