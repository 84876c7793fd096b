package app.shred.android.logic.questionnaire.registration

import app.shred.android.logic.questionnaire.RegistrationWithEmailViewModel
import app.shred.android.util.event.Resource
import app.shred.registration.model.UserInfoModel
import io.reactivex.functions.Action

class RegistrationCompleteAction(
    private val viewModel: RegistrationWithEmailViewModel,
    private val email: String,
    private val password: String
) : Action {
    override fun run() {
        // Analytics is recorded before registerState changes, so it is logged before any observer
        // reacts.
        viewModel.analyticsService.onRegistrationCompleted()
        // The tokens are already stored by the repository. isAuthTokenAPICallSuccessful always
        // starts false here; this action never sets it true.
        viewModel.registerState.value =
            Resource(
                UserInfoModel(
                    email = email,
                    password = password,
                    isAuthTokenAPICallSuccessful = false
                )
            )
    }
}
