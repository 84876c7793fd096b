/*
 * Shows a two-option gender question inside the onboarding pager and moves the pager on once an
 * answer is tapped. Tapping either radio button reads the group's checked id and records the
 * answer in three places: this fragment, the parent QuestionnaireTabFragment's userSelections, and
 * shared preferences. It then asks the pager's view model for the next page. When the view is
 * rebuilt, the earlier answer is re-checked from this fragment's field or, failing that, from the
 * parent's selections.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.logic.questionnaire.GenderSelectionViewModel
import app.shred.android.logic.questionnaire.OnboardingViewPagerViewModel
import app.shred.android.model.Gender
import app.shred.android.databinding.RadioGroupBinding
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.ui.listener.EventParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GenderSelectionFragment : Hilt_GenderSelectionFragment(){

    /**
     * Valid only between onCreateView and onDestroyView, and every !! access below assumes it runs
     * inside that window.
     */
    private var binding: RadioGroupBinding? = null
    private val genderViewModel by viewModels<GenderSelectionViewModel>()
    /**
     * Scoped to the parent fragment, so goToNextPage acts on the same instance that the pager host
     * holds.
     */
    private val parentViewModel by viewModels<OnboardingViewPagerViewModel>({requireParentFragment()})
    private var gender: Gender? = null

    override var screen: EventParams? = ScreenViewEvent(screen = "gender_question_view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RadioGroupBinding.bind(inflater.inflate(R.layout.fragment_gender_selection, container, false))
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.male.setOnClickListener(View.OnClickListener {
            // Any checked id other than the male button maps to FEMALE, so the female listener
            // below yields FEMALE once its button is checked.
            val checkedGender = if (binding!!.radioGroup.checkedRadioButtonId == R.id.male) Gender.MALE else Gender.FEMALE
            gender = checkedGender
            // The cast throws if this fragment is hosted by anything other than
            // QuestionnaireTabFragment.
            val vm = (requireParentFragment() as QuestionnaireTabFragment).userSelections
            vm?.gender = checkedGender
            genderViewModel.sharedPrefs.saveGender(checkedGender.value)
            parentViewModel.goToNextPage()
        })
        binding!!.female.setOnClickListener{
            val checkedGender = if (binding!!.radioGroup.checkedRadioButtonId == R.id.male) Gender.MALE else Gender.FEMALE
            gender = checkedGender
            val vm = (requireParentFragment() as QuestionnaireTabFragment).userSelections
            vm?.gender = checkedGender
            genderViewModel.sharedPrefs.saveGender(checkedGender.value)
            parentViewModel.goToNextPage()
        }

        // Restore the previous choice, falling back to the selections kept by the parent
        val selectedGender: Gender? = gender ?: (requireParentFragment() as QuestionnaireTabFragment).userSelections?.gender

        // Setting isChecked does not fire the click listeners, so restoring a choice does not move
        // the pager on. A null choice leaves both buttons unchecked.
        when(selectedGender){
            Gender.MALE -> binding!!.male.isChecked = true

            Gender.FEMALE -> binding!!.female.isChecked = true
            else -> {}
        }
    }

    companion object
}
