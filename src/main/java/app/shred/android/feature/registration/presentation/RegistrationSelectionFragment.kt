/*
 * Offers sign-up by email or Facebook, plus links that open the terms and privacy pages in a
 * browser. The Facebook button starts an SDK login, onActivityResult passes the result into
 * callbackManager, and a successful login sends a Graph "me" request handled by
 * FacebookProfileCallback, which is given this fragment and the login result. Results from the
 * view model's mutableResult then drive the button's loading, error and success states, and
 * success navigates according to whether the returned user is a beginner. The binding exists only
 * between onCreateView and onDestroyView.
 */
package app.shred.android.feature.registration.presentation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.shred.android.R
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.util2.BrowserLauncher
import app.shred.android.databinding.FragmentRegisterOptionsBinding
import app.shred.android.logic.questionnaire.RegistrationSelectionViewModel
import app.registration.inject.FacebookProfileCallback
import app.registration.inject.HideViewRunnable
import app.shred.registration.model.UserInfoModel
import app.shred.android.ui.listener.EventParams
import app.shred.android.util.event.Resource
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegistrationSelectionFragment : Hilt_RegistrationSelectionFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRegisterOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override var screen: EventParams? = ScreenViewEvent("sign_in_with_view")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        binding.useEmailButton.setOnClickListener {
            findNavController().navigate(RegistrationSelectionFragmentDirections.actionRegistrationSelectionFragmentToRegisterWithEmailFragment())
        }

        binding.termsOfUseText.setOnClickListener {
            BrowserLauncher.openUrl(view.context, getString(R.string.terms_of_use_link))
        }

        binding.privacyPolicyText.setOnClickListener {
            BrowserLauncher.openUrl(view.context, getString(R.string.privacy_policy_link))
        }

        // Created before any login can start, so the lateinit field is set by the time
        // onActivityResult forwards to it; touching it earlier would throw.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The SDK holds the token from the login that just succeeded, and the fields
                // parameter asks the response for the name and email only.
                val request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    FacebookProfileCallback(this@RegistrationSelectionFragment, result))
                val parameters = Bundle()
                parameters.putString("fields", "name,email")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
            }
        })

        binding.loginFacebookButton.setOnClickListener {
            val manager = LoginManager.getInstance()
            // Logging out first drops any session the SDK already holds, so each tap runs a new
            // login that asks for the email permission.
            manager.logOut()
            manager.logInWithReadPermissions(this@RegistrationSelectionFragment, listOf("email"))
        }

        // A result is handled only when it is not yet consumed and tryConsume returns true, so a
        // result that is already consumed and is delivered again to a new view observer does not
        // repeat navigation or the error display.
        viewModel.mutableResult.observe(viewLifecycleOwner, Observer { result ->
            if (!result.consumed && result.tryConsume()) {
                // 0 = success, 1 = error, 2 = loading
                when (result.state.ordinal) {
                    0 -> navigateToNextScreen(result)
                    1 -> {
                        // Undoes the loading state set in the branch for state 2, so the user can
                        // try the Facebook login again.
                        binding.loginFacebookButton.isEnabled = true
                        binding.loginFacebookButton.setText(R.string.continue_text)
                        binding.loadingLoginFacebookIndicator.visibility = View.GONE

                        val error = result.message
                        // The !! throws if the inflated layout has no view with the id error_view.
                        val errorView = view.findViewById<View>(R.id.error_view)!!
                        if (error != null) {
                            errorView.visibility = View.VISIBLE
                            // The runnable is posted to run 5000 ms (five seconds) after the error
                            // view is shown.
                            Handler().postDelayed(
                                HideViewRunnable(errorView),
                                5000L)
                        } else {
                            errorView.visibility = View.GONE
                        }
                    }
                    2 -> {
                        binding.loginFacebookButton.isEnabled = false
                        // The label is cleared so that only the progress indicator shows on the
                        // disabled button.
                        binding.loginFacebookButton.text = ""
                        binding.loadingLoginFacebookIndicator.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SDK gets the login outcome only through this call, so without it the callback
        // registered in onViewCreated is never called.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the destroyed view from being held, and any later use of
        // binding throws.
        _binding = null
    }

    private fun navigateToNextScreen(result: Resource<UserInfoModel?>) {
        // A null data or a null isBeginner counts as false, so null data leads to the optimizing
        // training plan screen.
        val isBeginner = result.data?.isBeginner ?: false
        if (isBeginner) {
            findNavController().navigate(RegistrationSelectionFragmentDirections.actionRegistrationSelectionFragmentToFitnessTestBeginFragment())
        } else {
            findNavController().navigate(RegistrationSelectionFragmentDirections.actionRegistrationSelectionFragmentToOptimizingTrainingPlanFragment())
        }
    }

    val viewModel: RegistrationSelectionViewModel by viewModels()
    private lateinit var callbackManager: CallbackManager
    private val binding get() = _binding!!
    private var _binding: FragmentRegisterOptionsBinding? = null
}
