/*
 * Base ViewModel for a one-way state loop: callers emit actions into actionChannel, one coroutine
 * feeds them in order to the subclass's onActionReceived, and the subclass answers through
 * updateState or sendState, sendEffect and sendNavEffect. States pass through an unlimited channel
 * into stateLiveData, effects go out on a shared flow, and navigation commands go out on a
 * separate channel read through commands(). The current state is kept in a field and is written
 * only on the main dispatcher. Each state change must be a new object, which updateState enforces.
 */
package app.state.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.shred.android.common.navigation.NavigationCommand
import app.shred.android.common.navigation.NavigationSource
import app.state.Action
import app.state.SideEffect
import app.state.StateView
import app.logging.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseStateViewModel<CustomState : StateView, CustomAction : Action, CustomEffect : SideEffect>(
    initialState: CustomState
) : ViewModel(), NavigationSource {

    private val tag = "StateViewModel"

    /**
     * No replay and 20 extra buffer slots, so tryEmit never suspends or fails; with a 21st pending
     * action the oldest is dropped, and actions emitted while nothing is collecting are lost.
     */
    val actionChannel = MutableSharedFlow<CustomAction>(
        0,
        20,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    protected var state: CustomState = initialState

    /**
     * Same buffering as actionChannel, so an effect sent while no one collects effects is
     * discarded, not kept for a later collector.
     */
    private val effectChannel =
        MutableSharedFlow<CustomEffect>(0, 20, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val effects: SharedFlow<CustomEffect> = effectChannel

    /**
     * Unlimited so sending never suspends; states sent while the LiveData is inactive wait here
     * and arrive later in order.
     */
    private val stateFlow = Channel<CustomState>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each state to only one collector, so this LiveData should be the
     * channel's only reader.
     */
    val stateLiveData: LiveData<CustomState> = stateFlow.receiveAsFlow()
        .onEach { Timber.tag(tag).debug("State Changed = $it") }
        .asLiveData(viewModelScope.coroutineContext)

    private val navChannel = Channel<NavigationCommand>(Channel.UNLIMITED)

    /**
     * As with states, each command is received by only one collector of commands().
     */
    private val navCommands: Flow<NavigationCommand> = navChannel.receiveAsFlow()
        .onEach { Timber.tag(tag).debug("Navigation Event = $it") }

    override fun commands(): Flow<NavigationCommand> = navCommands

    abstract suspend fun onActionReceived(action: CustomAction)

    init {
        // When the actionChannel gets a new message, call onActionReceived
        viewModelScope.launch {
            // Actions are handled one at a time in arrival order, so a slow onActionReceived delays
            // the ones after it.
            actionChannel.collect {
                Timber.tag(tag).debug("Action Received = $it")
                onActionReceived(it)
            }
        }

        // Send the initial state
        viewModelScope.launch {
            sendState(state)
        }
    }

    override fun onCleared() {
        // Closes the state channel when the ViewModel is destroyed, ending the flow behind
        // stateLiveData.
        stateFlow.cancel()
    }

    // Add a new navigation event to the navigation channel
    protected open fun postNavEvent(navEvent: NavigationCommand) {
        // The channel is unlimited, so trySend does not fail for lack of space.
        navChannel.trySend(navEvent)
    }

    protected suspend fun sendState(newState: CustomState) {
        // Writing the field and sending on Main keeps every state change on one thread, in call
        // order.
        withContext(Dispatchers.Main) {
            state = newState
            stateFlow.send(state)
        }
    }

    fun sendEffect(effect: CustomEffect) {
        effectChannel.tryEmit(effect)
        Timber.tag(tag).debug("Side Effect = $effect")
    }

    protected fun sendNavEffect(effect: NavigationCommand) {
        postNavEvent(effect)
        Timber.tag(tag).debug("Nav Side Effect = $effect")
    }

    suspend fun updateState(update: (CustomState) -> CustomState) {
        val newContent = update(state)
        // Compares by reference, so a lambda such as { it } throws IllegalStateException here,
        // while a copy with equal contents passes.
        check(newContent !== state) {
            "newContent is the same object. Use .copy"
        }
        sendState(newContent)
    }
}
