/*
 * Shows the introductory card before the onboarding questionnaire and starts the questionnaire on
 * tap. The card text is rendered from an HTML string resource. The button reports
 * TapGetStartedEvent through the inherited analyticsTracker, then navigates with a newly built
 * OnboardingUserSelections.
 */
package app.shred.android.feature.registration.presentation

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.registration.inject.GetStartedToQuestionnaireArgs
import app.shred.android.R
import app.shred.android.databinding.ActionCardBinding
import app.shred.android.feature.registration.presentation.model.OnboardingUserSelections
import app.shred.analytics.events.ScreenViewEvent
import app.shred.android.ui.listener.EventParams
import app.analytics.snowplow.events.TapGetStartedEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GetStartedFragment : Hilt_GetStartedFragment() {

    private var binding: ActionCardBinding? = null
    override var screen: EventParams? = ScreenViewEvent(screen = "will_ask_questions_view")

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActionCardBinding.bind(inflater.inflate(R.layout.fragment_get_started, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Html.fromHtml turns the resource's markup into styled text instead of showing the tags
        // as literal characters.
        binding!!.centerText.text = Html.fromHtml(getString(R.string.get_started_fragment_text))

        binding!!.getStartedButton.setOnClickListener {
            analyticsTracker.onError(TapGetStartedEvent)
            // A new OnboardingUserSelections is built on each tap, so the questionnaire always
            // starts from default selections rather than earlier answers.
            findNavController().navigate(GetStartedToQuestionnaireArgs(OnboardingUserSelections()))
        }
    }
}
