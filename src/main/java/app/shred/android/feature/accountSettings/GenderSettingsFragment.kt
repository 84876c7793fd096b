/*
 * Lets the user pick a gender with a two-button radio group. The group is preselected from the
 * view model's cached value when the view is created, and the choice is written back in onStop, so
 * leaving the screen saves it.
 */
package app.shred.android.feature.accountSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.fragment.app.viewModels

import app.shred.android.R
import app.shred.android.feature.accountSettings.handlers.GenderSettingsFragmentBase
import app.shred.android.model.Gender

class GenderSettingsFragment : GenderSettingsFragmentBase() {

    companion object

    private val viewModel: GenderSettingsViewModel by viewModels()

    /**
     * Assigned in onViewCreated; onStop reads it, so the view must have been created before the
     * fragment stops.
     */
    private lateinit var radioGroup: RadioGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gender_settings, container, false)
    }

    override fun onStop() {
        // Any checked id other than male, including no selection (-1), is saved as female.
        // setGender skips the update when the value is unchanged.
        if (radioGroup.checkedRadioButtonId == R.id.male) {
            viewModel.setGender(Gender.MALE.value)
        } else {
            viewModel.setGender(Gender.FEMALE.value)
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.nav_back_button)!!.setOnClickListener {
            activity?.onBackPressed()
        }
        radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)!!
        // A null gender or any value other than the male value preselects female.
        if (viewModel.getGender() == Gender.MALE.value) {
            radioGroup.check(R.id.male)
        } else {
            radioGroup.check(R.id.female)
        }
    }
}
