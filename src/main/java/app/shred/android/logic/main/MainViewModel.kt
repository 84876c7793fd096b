/*
 * Supplies the main view with a page of ShredNotification items and a label for how many free
 * workouts remain. fetchNotifications launches a coroutine in viewModelScope that collects results
 * from userRepository.getFriendsList and posts each success, or an empty list on failure, to
 * notificationsLive, paging from notificationCursor. getWorkoutLeftCount reads counters from
 * PreferenceStore and checks the subscription service before building its text.
 */
package app.shred.android.logic.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.model.ShredNotification
import app.shred.android.R
import app.shred.android.preferences.PreferenceStore
import app.shred.android.data.api.response.User
import app.shred.android.data.repository.UserRepository
import app.shred.android.util.event.Resource
import app.shred.android.util2.TrainingTextFormatter
import app.subscription.SubscriptionService
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import javax.inject.Inject

class MainViewModel @Inject constructor(
    private val shredAppSettings: PreferenceStore,
    private val userRepository: UserRepository,
    private val stringProvider: TrainingTextFormatter,
    private val subscriptionRepository: SubscriptionService
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _notifications = MutableLiveData<Resource<List<ShredNotification>>>()
    val notificationsLive: LiveData<Resource<List<ShredNotification>>> = _notifications

    /**
     * The id of the last notification shown: the next page starts after it; null loads from the start.
     */
    var notificationCursor: Long? = null

    /**
     * The signed-in user as last stored, for the support e-mail.
     */
    val user: User?
        get() = userRepository.getCachedUser()

    override fun onCleared() {
        disposables.clear()
    }

    fun fetchNotifications() {
        viewModelScope.launch {
            // Requests 20 items after notificationCursor; this method never updates the cursor, so
            // repeated calls load the same page unless the cursor is changed.
            userRepository.getFriendsList(20, notificationCursor).collect { result ->
                if (result.isSuccess) {
                    _notifications.value = Resource(result.getOrThrow())
                }
                // A failure posts an empty list, so observers still receive a value instead of
                // nothing.
                if (result.exceptionOrNull() != null) {
                    _notifications.value = Resource(emptyList())
                }
            }
        }
    }

    suspend fun getWorkoutLeftCount(): String? {
        val quantityWorkouts = shredAppSettings.completedWorkoutNumber
        // Remaining count is completedWorkoutNumber minus workoutQuantity: 5 and 3 give 2, shown
        // through the plural string, while a result of 0 or less shows the upgrade text.
        val availableWorkoutCount = quantityWorkouts - shredAppSettings.workoutQuantity
        var count: String? = null

        // Text is built only when hasSubscription() equals false; in every other case null is
        // returned.
        if (subscriptionRepository.hasSubscription() == false) {
            count = if (availableWorkoutCount > 0) {
                stringProvider.context.resources.getQuantityString(
                    R.plurals.workout_left_value,
                    availableWorkoutCount,
                    availableWorkoutCount
                )
            } else {
                stringProvider.context.getString(R.string.upgrade)
            }
        }

        return count
    }
}
