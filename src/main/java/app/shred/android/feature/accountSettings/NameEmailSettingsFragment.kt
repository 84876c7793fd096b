/*
 * Edits the user's first name, last name, email and username, checks the username through the
 * repository as it is typed, and saves all four on demand. The form state lives in an
 * ExerciseModel2 bound to the layout. Once the view exists it is filled from the cached user, and
 * the save button passes it to NameEmailSettingsViewModel.saveUserName. Two LiveData streams from
 * the view model, one for username checks and one for saves, drive saveEnabled, isLoading, the
 * username text colour and error toasts.
 */
package app.shred.android.feature.accountSettings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.shred.android.BR
import app.shred.android.R
import app.shred.android.databinding.NameEmailSettingsFragmentBinding
import app.shred.android.feature.accountSettings.handlers.ExerciseModel2
import app.shred.android.feature.accountSettings.handlers.NameEmailSettingsFragmentBase
import app.shred.android.util.event.LoadState
import app.shred.android.util.hideSoftKeyboard

class NameEmailSettingsFragment : NameEmailSettingsFragmentBase() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated uses it.
     */
    lateinit var binding: NameEmailSettingsFragmentBinding
    val formState = ExerciseModel2()

    val viewModel: NameEmailSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconImage.setOnClickListener {
            this.activity?.onBackPressed()
        }

        binding.model = formState
        val cachedUser = viewModel.userRepository.getCachedUser()
        // Each field is written and then announced with notifyPropertyChanged so bound views
        // refresh. A null username, lastName or email becomes an empty string, and
        // executePendingBindings pushes the values into the views now rather than on the next
        // frame.
        cachedUser?.let { it ->
            formState.username = it.username ?: ""
            formState.notifyPropertyChanged(BR.username)
            formState.firstName = it.firstName
            formState.notifyPropertyChanged(BR.firstName)
            formState.lastName = it.lastName ?: ""
            formState.notifyPropertyChanged(BR.lastName)
            formState.email = it.email ?: ""
            formState.notifyPropertyChanged(BR.email)
            binding.executePendingBindings()
        }

        binding.saveButton.setOnClickListener {
            hideSoftKeyboard()
            viewModel.saveUserName(formState.firstName, formState.lastName, formState.email, formState.username)
        }

        val urlTextField = binding.usernameEditText

        urlTextField.addTextChangedListener( object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on every text change, so each keystroke starts a new check. The view model
            // cancels the previous check, so only the latest text's result arrives.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.checkUsernameExists(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // LiveData hands its latest value to each new observer, so consumed events are skipped and
        // tryConsume lets each event act only once, for example not again after the view is
        // recreated.
        viewModel.usernameCheckResult.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumed) {
                return@Observer
            }
            if (event.tryConsume()) {
                when (event.state) {
                    LoadState.LOADING -> {
                        // While a check runs saving is blocked, so an unconfirmed username cannot
                        // be submitted.
                        formState.saveEnabled = false
                        formState.isLoading = true
                    }
                    LoadState.SUCCESS -> {
                        binding.usernameEditText.setTextColor(
                            resources.getColor(
                                R.color.black_text,
                                null))

                        formState.saveEnabled = true
                        formState.isLoading = false
                    }
                    // An error keeps save disabled until a later check succeeds and marks the
                    // username with the error colour.
                    LoadState.ERROR -> {
                        formState.saveEnabled = false
                        formState.isLoading = false
                        binding.usernameEditText.setTextColor(resources.getColor(R.color.errorColor, null))

                    }
                }
            }
        })

        viewModel.saveResult.observe(viewLifecycleOwner, Observer { event ->
            if (event.consumed) {
                return@Observer
            }
            if (event.tryConsume()) {
                when (event.state) {
                    LoadState.LOADING -> {
                        formState.saveEnabled = false
                        formState.isLoading = true
                    }
                    LoadState.SUCCESS -> {
                        formState.saveEnabled = true
                        formState.isLoading = false
                    }
                    // Unlike a failed username check, a failed save leaves save enabled so the
                    // user can retry, and the event's message is shown in a toast.
                    LoadState.ERROR -> {
                        formState.saveEnabled = true
                        formState.isLoading = false
                        Toast.makeText(contextWrapper, event.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = NameEmailSettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object
}
