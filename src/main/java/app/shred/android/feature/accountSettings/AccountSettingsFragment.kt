/*
 * Shows the account settings screen as a sectioned list and routes each row tap by its numeric id
 * to one of several actions: navigation to another settings screen, a browser link, a support
 * email, a delete-account dialog or a download-data dialog. onCreateView builds the view binding
 * by hand, onViewCreated fills the list and wires the toolbar, and onDestroyView tears down the
 * decoration, adapter and binding. The progressDialog field holds whichever dialog was opened
 * last. The notificationStatus and logoutStatus observers close it. A true logout result restarts
 * the app at StartActivity; any other result shows an error toast.
 */
package app.shred.android.feature.accountSettings

import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.shred.android.R
import app.shred.android.databinding.ItemListBinding
import app.shred.android.feature.accountSettings.handlers.AccountDeleteClickListener
import app.shred.android.feature.accountSettings.handlers.AccountDismissClickListener
import app.shred.android.feature.accountSettings.handlers.AccountSettingsFragmentBase
import app.shred.android.feature.accountSettings.handlers.DownloadDataAction
import app.shred.android.feature.accountSettings.handlers.SettingsFragmentHost
import app.shred.android.feature.accountSettings.handlers.TrainingSettingsAdapter
import app.shred.android.feature.accountSettings.handlers.TrainingSettingsAdapter.ListItem
import app.shred.android.feature.start.StartActivity
import app.shred.android.logic.settings.TrainingSettingsViewModel
import app.shred.android.util.composeEmailWithUserInfo
import app.shred.android.util2.BrowserLauncher
import app.shred.android.ui.tabs.DialogFactory
import app.ui.stickyheader.StickyHeaderDecoration

class AccountSettingsFragment : AccountSettingsFragmentBase(), SettingsFragmentHost {

    /**
     * Exposes this fragment through SettingsFragmentHost, so the click handlers built with this
     * can reach its public members such as viewModel and progressDialog.
     */
    override val fragment: AccountSettingsFragment
        get() = this

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * A view model scoped to this fragment; it is public so code that holds the fragment can reach
     * its repository and disposables.
     */
    val viewModel: TrainingSettingsViewModel by viewModels()
    /**
     * Holds the last dialog opened from the list (delete account or download data); each tap on
     * row 7 or 8 replaces it.
     */
    var progressDialog: AlertDialog? = null
    private var adapter: TrainingSettingsAdapter? = null
    /**
     * Built in onViewCreated from the adapter and kept so that onDestroyView can remove the same
     * instance.
     */
    private lateinit var itemDecoration: StickyHeaderDecoration
    /**
     * Non-null only from onCreateView until onDestroyView; every use goes through !!.
     */
    private var binding: ItemListBinding? = null

    /**
     * Only a showing dialog is dismissed and cleared; a dialog that was created but not shown
     * stays referenced.
     */
    private fun dismissProgressDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped with the view; it acts only when
        // the event is unhandled and consume() returns non-null.
        viewModel.notificationStatus.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled && event.consume() != null) {
                dismissProgressDialog()
            }
        }
        // The progress dialog is closed in both branches before the outcome is acted on.
        viewModel.logoutStatus.observe(viewLifecycleOwner) { event ->
            if (!event.hasBeenHandled && event.consume() != null) {
                if (event.data == true) {
                    dismissProgressDialog()
                    // Finishing the activity after starting StartActivity keeps Back from
                    // returning to the settings of an account that has been logged out or removed.
                    val intent = Intent(activity, StartActivity::class.java)
                    startActivity(intent)
                    activity?.finish()
                } else {
                    dismissProgressDialog()
                    Toast.makeText(contextWrapper, R.string.error_remove_account_message, Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_account_settings, container, false)
        // Looks up each required view in turn; the id of the first missing one is reported.
        var missingId = R.id.account_setting_option_list
        val listView = root.findViewById<RecyclerView>(R.id.account_setting_option_list)!!
        if (listView != null) {
            missingId = R.id.nav_back_button
            val iconView = root.findViewById<ImageView>(R.id.nav_back_button)!!
            if (iconView != null) {
                missingId = R.id.toolbar
                val toolbar = root.findViewById<Toolbar>(R.id.toolbar)!!
                if (toolbar != null) {
                    missingId = R.id.toolbar_action_button
                    val labelView = root.findViewById<TextView>(R.id.toolbar_action_button)!!
                    if (labelView != null) {
                        missingId = R.id.toolbar_title_text
                        val titleView = root.findViewById<TextView>(R.id.toolbar_title_text)!!
                        if (titleView != null) {
                            // The root must be a LinearLayout or the cast throws a
                            // ClassCastException; the arguments follow the order list, back icon,
                            // toolbar, action label, title.
                            val binding = ItemListBinding(
                                root as LinearLayout, listView, iconView, toolbar, labelView, titleView
                            )
                            // Kept in the field so onViewCreated and onDestroyView can reach the
                            // views.
                            this.binding = binding
                            return binding.root
                        }
                    }
                }
            }
        }
        // getResourceName yields a name such as package:id/entry, which makes the exception
        // message readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closing any open dialog here stops it from outliving the view it was built from.
        dismissProgressDialog()
        // This runs before binding is nulled, because removing the decoration needs the list view.
        binding!!.listView.removeItemDecoration(itemDecoration)
        adapter = null
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Entries with id -1 head the sections that follow them.
        val list = listOf(
            ListItem(-1, R.string.general_info, 1),
            ListItem(0, R.string.name_and_email, 0),
            ListItem(1, R.string.password, 0),
            ListItem(2, R.string.gender, 0),
            ListItem(9, R.string.measurement_unit, 0),
            ListItem(-1, R.string.support, 1),
            ListItem(3, R.string.help_center, 0),
            ListItem(4, R.string.connect_with_us, 0),
            ListItem(-1, R.string.legal, 1),
            ListItem(5, R.string.terms_of_use, 0),
            ListItem(6, R.string.privacy_policy, 0),
            ListItem(7, R.string.delete_account, 0),
            ListItem(8, R.string.download_data, 0)
        )
        // The callback receives a row id and branches on it; ids follow the list order except 9,
        // which sits under general info. Header rows have id -1, and no branch matches -1, so a
        // header tap would do nothing.
        adapter = TrainingSettingsAdapter(list) {
            when (it) {
                // An empty Bundle is passed; these destinations get no arguments.
                0 -> findNavController().navigate(R.id.action_nav_to_name_email_settings_fragment, Bundle())
                1 -> findNavController().navigate(R.id.action_nav_to_changePasswordSettingsFragment, Bundle())
                2 -> findNavController().navigate(R.id.action_nav_to_changeGenderSettingsFragment, Bundle())
                // Rows 3, 5 and 6 open a link string from resources through BrowserLauncher.
                3 -> BrowserLauncher.openUrl(
                    requireContext(),
                    getString(R.string.help_center_link)
                )
                4 -> {
                    // The cached user may be absent, in which case the username passed is null.
                    requireContext().composeEmailWithUserInfo(
                        arrayOf("support@mail.example"),
                        viewModel.userRepository.getCachedUser()?.username
                    )
                }
                5 -> BrowserLauncher.openUrl(
                    requireContext(),
                    getString(R.string.terms_of_use_link)
                )
                6 -> BrowserLauncher.openUrl(
                    requireContext(),
                    getString(R.string.privacy_policy_link)
                )
                // The delete dialog uses a custom layout; its buttons and progress bar are handed
                // to the listeners rather than driven here.
                7 -> {
                    val view =
                        View.inflate(contextWrapper, R.layout.dialog_layout_remove_account, null)
                    val deleteButton: Button = view.findViewById<Button>(R.id.delete_button)!!
                    val cancelButton: Button = view.findViewById<Button>(R.id.cancel_button)!!
                    val progressBar: ProgressBar = view.findViewById<ProgressBar>(R.id.loading_indicator)!!
                    // Stored in progressDialog so the logoutStatus observer can close it once
                    // removal finishes.
                    progressDialog = AlertDialog.Builder(requireContext(), R.style.TransparentDialog)
                        .setView(view)
                        .create()
                    // Not cancelable, so Back and taps outside do not close it; only code, such as
                    // dismissProgressDialog, can close it.
                    progressDialog?.setCancelable(false)
                    // The progress bar starts invisible; the delete listener receives it along
                    // with both buttons.
                    progressBar.visibility = View.INVISIBLE
                    deleteButton.setOnClickListener(AccountDeleteClickListener(this, progressBar, deleteButton, cancelButton))
                    cancelButton.setOnClickListener(AccountDismissClickListener(this))
                    progressDialog?.show()
                }
                8 -> {
                    // The message is formatted with the cached user's email; DownloadDataAction
                    // receives the fragment to carry out the send.
                    progressDialog = DialogFactory.createGeneralDialog(
                        requireContext(),
                        getString(R.string.download_data_title),
                        String.format(
                            getString(R.string.download_data_message),
                            viewModel.userRepository.getCachedUser()?.email
                        ),
                        getString(R.string.send), getString(R.string.cancel),
                        DownloadDataAction(this)
                    )
                    progressDialog?.show()
                }
                9 -> findNavController().navigate(R.id.action_nav_to_changeMeasurementSettingsFragment, Bundle())
            }
        }
        // The adapter is attached only after the binding exists, which is why this code runs in
        // onViewCreated and not earlier.
        binding!!.listView.layoutManager = LinearLayoutManager(contextWrapper)
        binding!!.listView.adapter = adapter

        // The sticky header decoration reads the adapter, so it is built only when an adapter is
        // present.
        adapter?.let {
            itemDecoration = StickyHeaderDecoration(it)
            binding!!.listView.addItemDecoration(itemDecoration)
        }

        binding!!.iconView.setOnClickListener {
            activity?.onBackPressed()
        }

        // Signs out locally: clears the token, preferences and database off the main thread, then
        // restarts at StartActivity. It does not wait on logoutStatus.
        binding!!.labelView.setOnClickListener {
            // The subscription is added to the view model's disposables, so it is tied to the view
            // model rather than to this view.
            viewModel.disposables.add(
                viewModel.userRepository.logout()
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        val intent = Intent(activity, StartActivity::class.java)
                        startActivity(intent)
                        activity?.finish()
                    }
            )
        }
    }
}
