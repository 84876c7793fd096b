/*
 * Shows the user's onboarding answers as their finished training plan and sends them onward when
 * they continue. Each row's text comes from the view model's onboardingRepository. Fitness goal
 * and coaching style are mapped by enum ordinal to resource strings from resourceRepository.
 * Continue marks onboarding complete, then either restarts into MainActivity or swaps
 * RegisterSubscriptionFragment into R.id.content. Which one happens depends on the stored e-mail
 * list and shredAppSettings.isDataLoaded.
 */
package app.shred.android.feature.registration.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.shred.android.R
import app.shred.android.data.api.enums.CoachingStyle
import app.shred.android.data.api.response.User
import app.shred.android.data.api.response.UserSettings
import app.shred.android.databinding.GetMyPlanSettingsBaseBinding
import app.shred.android.logic.questionnaire.GetMyPlanViewModel
import app.shred.android.model.Gender
import app.shred.android.preferences.PreferenceStore
import app.shred.android.ui.listener.EventParams
import app.shred.android.ui.main.MainActivity
import app.shred.android.ui.subscription.RegisterSubscriptionFragment
import app.shred.analytics.events.ScreenViewEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException

@AndroidEntryPoint
class GetMyPlanFragment : Hilt_GetMyPlanFragment(){

    private val viewModel by viewModels<GetMyPlanViewModel>()

    override var screen: EventParams? = ScreenViewEvent(screen = "training_plan_ready_view")

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Injected by Hilt, and supplies the e-mail list and the data-loaded flag that the continue
     * handler reads.
     */
    @Inject
    lateinit var shredAppSettings: PreferenceStore

    private var binding: GetMyPlanSettingsBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GetMyPlanSettingsBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            rowSkillLevel.tvText.text = viewModel.onboardingRepository.getSkillLevel()

            // Each fitness goal, by its position, has its own plan description
            rowFitnessGoal.tvText.text = when(viewModel.onboardingRepository.getFitnessGoal().ordinal){
                // Ordinals outside 0 to 4 reach the else branch and throw, so adding a goal
                // constant needs a new branch here.
                0 -> viewModel.resourceRepository.getString(R.string.my_plan_male_bigger_goal)
                1 -> viewModel.resourceRepository.getString(R.string.my_plan_female_stronger_goal)
                2 -> viewModel.resourceRepository.getString(R.string.my_plan_male_shredded_goal)
                3 -> viewModel.resourceRepository.getString(R.string.my_plan_lose_weight_goal)
                4 -> viewModel.resourceRepository.getString(R.string.my_plan_female_lean_goal)
                else -> throw NoWhenBranchMatchedException()
            }
            rowTrainingStyle.tvText.text = viewModel.onboardingRepository.getTrainingStyle()
            // Uses the same ordinal mapping for coaching style: 0 gives the positive text, 1 gives
            // the intense text, and anything else throws.
            rowCoachingStyle.tvText.text =  when (viewModel.onboardingRepository.getCoachingStyle().ordinal) {
                0 -> viewModel.resourceRepository.getString(R.string.coaching_positive_full_value)
                1 -> viewModel.resourceRepository.getString(R.string.coaching_intense_full_value)
                else -> throw NoWhenBranchMatchedException()
            }

            // Only the INTENSE style swaps the icon; for any other style the layout's own image
            // stays.
            if (viewModel.onboardingRepository.getCoachingStyle() == CoachingStyle.INTENSE) rowCoachingStyle.icon.setImageResource(R.drawable.icon_style_intense)

            continueButton.setOnClickListener {
                // Runs before any branching, so onboarding counts as complete on every path out of
                // this click.
                viewModel.onboardingRepository.completeOnboarding()
                val userEmails = shredAppSettings.selectedItems
                // Users whose e-mail is listed always go on to the subscription screen
                if (userEmails?.any { it == viewModel.userRepository.getCachedUser()?.email ?: "" } != true) {
                    // Without loaded data the user goes straight to MainActivity. The new-task and
                    // clear-task flags clear the existing task, and finish closes this activity as
                    // well.
                    if(!shredAppSettings.isDataLoaded) {
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                        activity?.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
                        activity?.finish()
                    }else{
                        val ft = parentFragmentManager.beginTransaction()
                        val user: User? = viewModel.userRepository.getCachedUser()
                        val settings: UserSettings? = user?.settings
                        // Falls back to MALE's value when there is no cached user, no settings, or
                        // no stored gender.
                        val gender: String = settings?.gender ?: Gender.MALE.value

                        val fragment = RegisterSubscriptionFragment().apply {
                            arguments = Bundle().apply {
                                putString("gender", gender)
                            }
                        }
                        ft.replace(R.id.content, fragment , RegisterSubscriptionFragment::class.java.simpleName)
                        ft.commit()
                    }
                    // Returns here so that the code below runs only when the e-mail check matched.
                    return@setOnClickListener
                }
                // Performs the same subscription hand-off as the data-loaded branch, but listed
                // users reach it whatever isDataLoaded says.
                val ft = parentFragmentManager.beginTransaction()
                val user: User? = viewModel.userRepository.getCachedUser()
                val settings: UserSettings? = user?.settings
                val gender: String = settings?.gender ?: Gender.MALE.value
                val fragment = RegisterSubscriptionFragment().apply {
                    arguments = Bundle().apply {
                        putString("gender", gender)
                    }
                }
                ft.replace(R.id.content, fragment , RegisterSubscriptionFragment::class.java.simpleName)
                ft.commit()
            }
        }
    }
}
