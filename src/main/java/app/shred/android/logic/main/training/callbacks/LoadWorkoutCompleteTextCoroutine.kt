/*
 * Collects the workout repository's completion-text flow and posts one message event for each
 * Result it emits. A success posts the personalised text and a failure posts the default string.
 * Messages are read through the context held by trainingStringProvider.
 */
package app.shred.android.logic.main.training.callbacks

import app.shred.android.data.api.response.User
import app.shred.android.logic.main.training.TrainingViewModel
import app.shred.android.util.event.Resource
import kotlinx.coroutines.flow.collect

/**
 * Loads the workout completion text, replaces the first-name placeholder and posts it as an event;
 * posts the default completion message on failure.
 */
internal suspend fun TrainingViewModel.collectWorkoutCompleteText() {
    workoutRepository.getWorkoutCompleteText().collect { result ->
        if (result.isSuccess) {
            val workoutCompleteText = result.getOrThrow()
            val firstNameReplacementKey =
                trainingStringProvider.context
                    .getString(app.shred.android.R.string.user_first_name_replacement_key)
            val currentUser: User? = userRepository.getCachedUser()
            val firstName = currentUser?.firstName ?: ""
            val updatedWorkoutCompleteText =
                workoutCompleteText.replace(firstNameReplacementKey, firstName, true)
            messageEvents.postValue(Resource(updatedWorkoutCompleteText))
        }
        // A Result has an exception only when it is a failure, so at most one of these two
        // branches runs for each emission.
        if (result.exceptionOrNull() != null) {
            val defaultWorkoutCompleteText = trainingStringProvider.context
                .getString(app.shred.android.R.string.default_workout_complete_message)
            messageEvents.postValue(Resource(defaultWorkoutCompleteText))
        }
    }
}
