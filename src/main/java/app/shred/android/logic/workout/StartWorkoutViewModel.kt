package app.shred.android.logic.workout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.shred.android.data.api.enums.TrainingType
import app.shred.android.model.WorkoutNavigationType
import app.shred.android.preferences.PreferenceStore
import app.subscription.SubscriptionService
import javax.inject.Inject

class StartWorkoutViewModel @Inject constructor(
    val shredAppSettings: PreferenceStore,
    val subscriptionRepository: SubscriptionService,
) : ViewModel() {

    var selectedPosition: Int = 0
    var navigationType: WorkoutNavigationType? = null
    val subscriptionPrompt = MutableLiveData(false)

    fun hideSubscriptionPrompt() {
        subscriptionPrompt.value = false
    }

    suspend fun selectTrainingType(type: TrainingType) {
        // The prompt only changes without a subscription. It is shown for any type other than the two
        // basic ones and hidden for those; a subscriber keeps its current value.
        if (!subscriptionRepository.hasSubscription()) {
            subscriptionPrompt.value = !(type == TrainingType.GYM_BASIC || type == TrainingType.BODYWEIGHT_BASIC)
        }
    }

}
