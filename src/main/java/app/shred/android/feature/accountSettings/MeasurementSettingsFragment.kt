/*
 * Shows a weight unit choice between kg and pounds, and saves it when the screen stops rather than
 * through a save button. onCreateView inflates the layout, checks that each required view exists
 * and wraps them in a RadioSettingsBinding. onViewCreated wires the back button and checks the
 * button matching the cached user's measurementUnits. onStop hands the checked unit to
 * MeasurementSettingsViewModel, which sends it only when it differs from the cached value.
 */
package app.shred.android.feature.accountSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.databinding.RadioSettingsBinding
import app.shred.android.feature.accountSettings.handlers.MeasurementSettingsFragmentBase
import app.shred.android.model.MeasureType

class MeasurementSettingsFragment : MeasurementSettingsFragmentBase() {

    /**
     * Set in onCreateView and read with !! afterwards, so it must not be used before the view
     * exists.
     */
    var binding: RadioSettingsBinding? = null
    /**
     * Assigned in onViewCreated; onStop reads it, and the fragment lifecycle reaches onStop only
     * after the view was created.
     */
    lateinit var radioGroup: RadioGroup

    val viewModel: MeasurementSettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.change_measurement_settings_fragment, container, false)

        // Each lookup fails at once with the resource name of the missing id, so a layout without
        // one of these views crashes here with a named id.
        val kg = view.findViewById<RadioButton?>(R.id.kg)
        if (kg == null){
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.kg))
        }

        val mNavBackButton = view.findViewById<ImageView?>(R.id.nav_back_button)

        if (mNavBackButton == null){
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nav_back_button))
        }
        val pounds = view.findViewById<RadioButton?>(R.id.pounds)
        if (pounds == null){
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pounds))
        }
        val mRadioGroup = view.findViewById<RadioGroup?>(R.id.radio_group)
        if (mRadioGroup == null){
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.radio_group))
        }

        val mToolbar = view.findViewById<Toolbar?>(R.id.toolbar)
        if (mToolbar == null){
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        }

        val toolbarTitleText = view.findViewById<TextView?>(R.id.toolbar_title_text)
        if (toolbarTitleText == null){
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_title_text))
        }
        binding = RadioSettingsBinding(
            view as LinearLayout,
            kg,
            mNavBackButton,
            pounds,
            mRadioGroup,
            mToolbar,
            toolbarTitleText
        )
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)!!
        // A tap sends a back press to the host activity, which normally leaves this screen and so
        // runs onStop below.
        binding!!.imageView.setOnClickListener {
            this.activity?.onBackPressed()
        }
        val cachedUser = viewModel.userRepository.getCachedUser()
        val measurementUnits = cachedUser?.settings?.measurementUnits
        // With no cached user or any other unit, neither button is checked.
        if( measurementUnits == MeasureType.LBS){
            radioGroup.check(R.id.pounds)
        } else if( measurementUnits == MeasureType.KG){
            radioGroup.check(R.id.kg)
        }
    }

    override fun onStop() {
        // Anything other than pounds, including no checked button, is saved as KG. For example, a
        // cached KG user who leaves with pounds checked sends LBS, while leaving with kg checked
        // sends nothing because the view model sees no change.
        if (radioGroup.checkedRadioButtonId == R.id.pounds){
            viewModel.updateMeasurementUnits(MeasureType.LBS)
        } else {
            viewModel.updateMeasurementUnits(MeasureType.KG)
        }
        super.onStop()
    }
}
