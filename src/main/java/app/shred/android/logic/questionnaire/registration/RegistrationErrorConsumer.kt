/*
 * Turns a registration failure into view-model state: it posts an error message and marks the
 * terms as invalid.
 */
package app.shred.android.logic.questionnaire.registration

import app.shred.android.data.service.exception.RegistrationErrorException
import app.shred.android.logic.questionnaire.RegistrationWithEmailViewModel
import app.shred.android.util.event.Resource
import io.reactivex.functions.Consumer

class RegistrationErrorConsumer<T>(
    private val viewModel: RegistrationWithEmailViewModel
) : Consumer<T> {
    override fun accept(throwable: T) {
        val errorThrowable = throwable as Throwable
        // Only a RegistrationErrorException supplies its message, which may itself be null; any
        // other throwable posts this default.
        var error: String? = ""
        if (errorThrowable is RegistrationErrorException) {
            error = errorThrowable.message
        }
        viewModel.errorMessage.value = Resource(error)
        viewModel.termsValidity.value = Resource(false)
    }
}
