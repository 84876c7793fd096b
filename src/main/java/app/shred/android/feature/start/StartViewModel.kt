package app.shred.android.feature.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.service.ApiTokenService
import app.landing.LandingEvent
import app.landing.LandingNavigation
import app.landing.LandingState
import app.landing.RemoteConfigFetchListener
import app.shred.android.preferences.RemoteConfigLoader
import app.ui.gdpr.GdprConsentStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The landing screen's state. ShowLoading loads the start (remote config, then the session check
 * that sends a logged-in user to the home screen); ShowContent records the GDPR consent and
 * ShowError withdraws it. The state is Navigating once consent is given (log in and sign up then
 * open their screens straight away) and Idle until then (they ask for consent first).
 */
class StartViewModel @Inject constructor(
    private val apiTokenService: ApiTokenService,
    private val consentStore: GdprConsentStore,
    val configHolder: RemoteConfigLoader,
    val subscriptionSettings: SubscriptionSettings
) : ViewModel() {

    @JvmField
    val actions = MutableSharedFlow<LandingEvent>(extraBufferCapacity = 16)

    private val mutableState = MutableStateFlow(
        if (consentStore.isConsented) LandingState.Navigating else LandingState.Idle
    )
    val state: StateFlow<LandingState> = mutableState

    private val mutableNavigation = MutableLiveData<LandingNavigation>()
    val navigation: LiveData<LandingNavigation> = mutableNavigation

    init {
        viewModelScope.launch {
            actions.collect { event ->
                when (event) {
                    LandingEvent.ShowLoading -> load()
                    LandingEvent.ShowContent -> {
                        consentStore.saveStatus(GdprConsentStore.CONSENTED)
                        mutableState.value = LandingState.Navigating
                    }
                    LandingEvent.ShowError -> {
                        consentStore.saveStatus(null)
                        mutableState.value = LandingState.Idle
                    }
                }
            }
        }
    }

    private fun load() {
        configHolder.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigFetchListener<Unit>(this))
        if (!apiTokenService.getAccessToken().isNullOrEmpty()) {
            mutableNavigation.value = LandingNavigation.NavigateToMain
        }
    }
}
