package app.shred.android.feature.start

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.landing.LandingEvent
import app.landing.LandingNavigationObserver
import app.landing.collectLandingState
import app.shred.android.R
import app.shred.android.databinding.FragmentStartLandingBinding
import app.shred.android.feature.registration.presentation.RegistrationActivity
import app.ui.gdpr.GdprDialogFragment
import unnamed.StartLandingResultListener

/**
 * The landing: log in or sign up. Both ask for GDPR consent first until it is given; a user with
 * a session goes on to the home screen.
 */
class StartLandingFragment : Hilt_StartLandingFragment() {

    companion object {
        private const val GDPR_DIALOG_TAG = "gdpr_dialog"

        /**
         * Shows the consent dialog; its result continues to log-in or sign-up, as source says.
         */
        @JvmStatic
        fun startAuthFlow(fragment: StartLandingFragment, source: String) {
            GdprDialogFragment().apply { arguments = bundleOf("extra_gdpr_source" to source) }
                .show(fragment.childFragmentManager, GDPR_DIALOG_TAG)
        }
    }

    val viewModel: StartViewModel by viewModels()
    private var binding: FragmentStartLandingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog is a child of this fragment, so its results arrive on the child manager.
        childFragmentManager.setFragmentResultListener("gdpr_accepted", this, StartLandingResultListener(0, this))
        childFragmentManager.setFragmentResultListener("gdpr_denied", this, StartLandingResultListener(1, this))
        if (savedInstanceState == null) viewModel.actions.tryEmit(LandingEvent.ShowLoading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStartLandingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigation.observe(viewLifecycleOwner, LandingNavigationObserver(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { collectLandingState() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setupButtons(onLogin: () -> Any?, onSignUp: () -> Any?) {
        binding!!.loginButton.setOnClickListener { onLogin() }
        binding!!.signUpButton.setOnClickListener { onSignUp() }
    }

    fun createIntent(activityClass: Class<*>): Intent = Intent(requireContext(), activityClass)

    fun openRegistration() {
        startActivity(createIntent(RegistrationActivity::class.java))
    }

    /** After the consent to sign up: the onboarding intro, whose last page opens registration. */
    fun navigateToSignup() = findNavController().navigate(R.id.action_startLandingFragment_to_onboardingFragment)

    fun dismissConsentDialog() {
        (childFragmentManager.findFragmentByTag(GDPR_DIALOG_TAG) as? DialogFragment)?.dismiss()
    }
}
