/*
 * Runs the login screen for email/password and Facebook sign-in. In onCreate, each button writes
 * Resource values into LoginViewModel LiveData fields, and the observers registered after the
 * listeners turn those values into UI changes: focusing a field, showing a timed error banner,
 * swapping a button for a progress bar, opening MainActivity or finishing. Network logins go
 * through viewModel.authRepository, are delivered on the main thread and are added to
 * viewModel.disposables. Facebook results arrive through onActivityResult, which relies on the
 * callbackManager that onCreate creates.
 */
package app.shred.android.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.shred.android.logic.workout.callbacks.KeyboardUtils
import app.shred.android.logic.login.handlers.FacebookLoginErrorConsumer
import app.client.android.logic.login.FacebookLoginRunnable
import app.shred.android.logic.login.handlers.LoginEmailErrorConsumer
import app.shred.android.logic.login.handlers.LoginRunnable
import app.forgotpassword.HideErrorRunnable
import app.forgotpassword.LoginActivityBase
import app.shred.android.util.event.Resource
import app.shred.android.util.event.TextHelper
import app.shred.android.util.composeEmailWithUserInfo
import app.shred.android.R
import app.shred.android.logic.login.LoginViewModel
import app.shred.android.model.AuthTypeEnum
import app.shred.android.ui.main.MainActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginActivity : LoginActivityBase() {
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Null until onCreate creates it, yet onActivityResult dereferences it with !!, so it must be
     * set before any result arrives.
     */
    private var callbackManager: CallbackManager? = null

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Gives the result to the Facebook SDK first, which then calls the callback registered in
        // onCreate.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        val emailEditText = findViewById<EditText>(R.id.login_edit_text)!!
        val passwordEditText = findViewById<EditText>(R.id.password_edit_text)!!
        val loginButton = findViewById<Button>(R.id.login_button)!!
        val loginFacebookButton = findViewById<Button>(R.id.login_facebook_button)!!
        val closeButton = findViewById<ImageButton>(R.id.ibtn_close)!!
        val emailProgressBar = findViewById<ProgressBar>(R.id.loading_login_indicator)!!
        val facebookProgressBar = findViewById<ProgressBar>(R.id.loading_login_facebook_indicator)!!
        val forgotPasswordButton = findViewById<Button>(R.id.btn_forgot_password)!!
        val supportButton = findViewById<Button>(R.id.support_btn)!!

        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    val token = result.accessToken.token
                    val userId = result.accessToken.userId
                    // Resetting to NONE makes the authTypeState observer hide any error banner
                    // before the outcome is known.
                    viewModel.authTypeState.value = Resource(AuthTypeEnum.NONE)
                    // Both token and user id must be non-blank: sessionResult true then swaps the
                    // Facebook button for its spinner, while a blank value shows the Facebook
                    // error banner instead.
                    if (!TextHelper.isBlank(token) && !TextHelper.isBlank(userId)) {
                        viewModel.sessionResult.value = Resource(true)
                        // The subscription is kept in viewModel.disposables, and observeOn makes
                        // both handlers, which receive the view model, run on the main thread.
                        viewModel.disposables.add(viewModel.authRepository.loginWithFacebook(token, userId, null)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(FacebookLoginRunnable(viewModel), FacebookLoginErrorConsumer(viewModel)))
                    } else {
                        viewModel.authTypeState.value = Resource(AuthTypeEnum.FACEBOOK)
                    }
                }

                // Cancellation and SDK errors change nothing on screen; the Facebook button was
                // never disabled on these paths.
                override fun onCancel() {}
                override fun onError(exception: FacebookException) {}
            })

        loginFacebookButton.setOnClickListener{
            // Requests only the email read permission; the outcome comes back through
            // onActivityResult and the callback above.
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email"))
        }

        supportButton.setOnClickListener {
            composeEmailWithUserInfo(arrayOf("support@helpdesk.example"), null)
        }

        // Checks run in order: a blank email or one failing Patterns.EMAIL_ADDRESS, such as
        // "user@", sets loginResult, whose observer refocuses the email field; otherwise a blank
        // password sets googleLoginResult, which refocuses the password field; only when both pass
        // does logoutResult show the spinner and the request start.
        loginButton.setOnClickListener{
            emailEditText.clearFocus()
            passwordEditText.clearFocus()
            KeyboardUtils.hideKeyboard(passwordEditText)
            val email = emailEditText.text.toString()
            val password = passwordEditText.text.toString()
            // Clears any banner from an earlier attempt, whichever branch follows.
            viewModel.authTypeState.value = Resource(AuthTypeEnum.NONE)
            when {
                TextHelper.isBlank(email) ||
                        !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                    viewModel.loginResult.value = Resource(true)
                TextHelper.isBlank(password) -> viewModel.googleLoginResult.value = Resource(true)
                else ->{
                    viewModel.logoutResult.value = Resource(true)
                    viewModel.disposables.add(viewModel.authRepository.login(email, password)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LoginRunnable(viewModel), LoginEmailErrorConsumer(viewModel)))
                }
            }
        }

        closeButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(emailEditText)
            // Its observer below finishes this activity.
            viewModel.registerResult.value = Resource(true)
        }

        forgotPasswordButton.setOnClickListener {
            emailEditText.clearFocus()
            passwordEditText.clearFocus()
            val forgotPasswordIntent = Intent(this, ForgotPasswordActivity::class.java)
            // NO_ANIMATION suppresses the default transition so that overridePendingTransition
            // supplies the slide-in from the right.
            forgotPasswordIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                    .or(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            )
            startActivity(forgotPasswordIntent)
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        }

        // Each observer here acts only when the event's consumed flag is unset and consume()
        // returns true, so events already marked consumed are skipped.
        viewModel.loginResult.observe(this, Observer { event ->
            if (!event.consumed && event.consume() == true) {
                emailEditText.requestFocus()
                KeyboardUtils.showKeyboard(emailEditText)
            }

        })

        viewModel.googleLoginResult.observe(this, Observer { event ->
            if (!event.consumed && event.consume() == true) {
                passwordEditText.requestFocus()
                KeyboardUtils.showKeyboard(passwordEditText)
            }
        })
        viewModel.authTypeState.observe(this, Observer { event ->
            val window = window
            val errorView = findViewById<LinearLayout>(R.id.error_view)!!
            val errorText = findViewById<TextView>(R.id.error_login_text)!!
            // Any unconsumed value other than NONE shows the banner: EMAIL and FACEBOOK set their
            // own messages, EMAIL also activates the password field, and any other value keeps the
            // previous text. NONE and consumed events take the else branch, which resets field,
            // banner and status bar.
            if (!event.consumed && event.consume() != AuthTypeEnum.NONE) {
                if (event.data == AuthTypeEnum.EMAIL) {
                    errorText.setText(R.string.username_and_password_didnt_match)
                    passwordEditText.isActivated = true
                } else if (event.data == AuthTypeEnum.FACEBOOK) {
                    errorText.setText(R.string.facebook_auth_error)
                }
                errorView.visibility = View.VISIBLE
                window.statusBarColor = getColor(R.color.loginErrorBackgroundColor)
                // The no-argument Handler binds to this thread's looper; after 5000 ms
                // HideErrorRunnable is given the banner and the window.
                Handler().postDelayed(HideErrorRunnable(errorView, window), 5000L)
            } else {
                passwordEditText.isActivated = false
                errorView.visibility = View.GONE
                window.statusBarColor = Color.TRANSPARENT
            }
        })

        viewModel.facebookLoginResult.observe(this, Observer { event ->
            if (!event.consumed && event.consume() == true) {
                // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task so the login screen
                // is not left in the back stack, and finish() closes this instance as well.
                val homeIntent = Intent(this, MainActivity::class.java)
                homeIntent.addFlags(
                    Intent
                        .FLAG_ACTIVITY_NEW_TASK
                        .or(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .or(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                )
                startActivity(homeIntent)
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
                finish()
            }
        })

        viewModel.registerResult.observe(this, Observer { event ->
            if (!event.consumed && event.consume() == true) {
                finish()
            }
        })

        // True disables the login button, blanks its label and shows the spinner; a false value
        // restores the label and hides the spinner. A consumed true event matches neither branch
        // and leaves the UI as it is.
        viewModel.logoutResult.observe(this, Observer { event ->
            if (!event.consumed && event.consume() == true) {
                loginButton.isEnabled = false
                loginButton.text = ""
                emailProgressBar.visibility = View.VISIBLE
            } else if (event.data == false) {
                loginButton.isEnabled = true
                loginButton.setText(R.string.login)
                emailProgressBar.visibility = View.GONE
            }
        })

        // Same pattern for the Facebook button, which the Facebook success path sets to true
        // before starting the network login.
        viewModel.sessionResult.observe(this, Observer { event ->
            if (!event.consumed && event.consume() == true) {
                loginFacebookButton.isEnabled = false
                loginFacebookButton.text = ""
                facebookProgressBar.visibility = View.VISIBLE
            } else if (event.data == false) {
                loginFacebookButton.isEnabled = true
                loginFacebookButton.setText(R.string.continue_text)
                facebookProgressBar.visibility = View.GONE
            }
        })
    }
}
