/*
 * Turns screen actions into AsyncSelectionState updates and side effects. InitAction collects the
 * class's recordings from the repository through InitCollector. Card selection actions rewrite the
 * isSelected flags and send activate or deactivate effects. EmptyAction sends a navigation effect
 * built from the current selection and the music flag. Apart from InitAction, every action works
 * only when the state is LoadedState and is dropped silently otherwise.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection

import app.shred.android.common.event.Event
import app.state.viewmodel.BaseStateViewModel
import app.classdetail.model.ClassRepository
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionAction
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionSideEffect
import app.shred.android.feature.classFeed.presentation.asyncSelection2.AsyncSelectionState
import app.shred.android.feature.classFeed.presentation.asyncSelection2.InitCollector
import app.shred.android.preferences.PreferenceStore
import javax.inject.Inject

class AsyncSelectionViewModel @Inject constructor(
    private val shredAppSettings: PreferenceStore,
    private val classRepository: ClassRepository
) : BaseStateViewModel<AsyncSelectionState, Event, AsyncSelectionSideEffect>(AsyncSelectionState.InitialState) {

    override suspend fun onActionReceived(action: Event) {
        when (action) {
            is AsyncSelectionAction.InitAction -> {
                // Collection stays in this call for as long as the repository flow keeps emitting.
                classRepository.getAllClassRecordings(action.classId).collect(
                    InitCollector(
                        this@AsyncSelectionViewModel,
                        action.classId
                    )
                )
            }
            is AsyncSelectionAction.AsyncCardSelected -> {
                handleAsyncCardSelected(action.asyncRecordingId)
            }
            is AsyncSelectionAction.AsyncCardDeSelected -> {
                handleAsyncCardDeSelected(action.asyncRecordingId)
            }
            is AsyncSelectionAction.EmptyAction -> {
                (state as? AsyncSelectionState.LoadedState)?.let {
                    // asyncRecordingId is the first selected model's id, or null when no card is
                    // selected. The !! throws when no user id is stored.
                    sendEffect(
                        AsyncSelectionSideEffect.NavigateToClassSessionSideEffect(
                            classId = it.classId,
                            userId = shredAppSettings.userId!!.toString(),
                            asyncRecordingId = it.models.firstOrNull { model -> model.isSelected }?.asyncRecordingId,
                            isMusicOn = it.isMusicToggleChecked
                        )
                    )
                }
            }
            is AsyncSelectionAction.MusicSwitchClickedAction -> {
                handleMusicSwitchClicked(
                    isChecked = action.isChecked
                )
            }
        }
    }

    /**
     * Selection is exclusive. For models with ids 4, 7 and 9, selecting 7 leaves only 7 selected.
     * An id that is not in the list clears every card, yet the activate effect is still sent.
     */
    private suspend fun handleAsyncCardSelected(asyncRecordingId: Int) {
        (state as? AsyncSelectionState.LoadedState)?.let { loadedState ->
            updateState {
                loadedState.copy(
                    models = loadedState.models.map { model ->
                        model.copy(
                            isSelected = model.asyncRecordingId == asyncRecordingId
                        )
                    }
                )
            }

            sendEffect(
                AsyncSelectionSideEffect.ActivateSelectedAsyncCard(
                    asyncRecordingId = asyncRecordingId
                )
            )

        }
    }

    /**
     * Only the matching card is cleared, and the others keep their flags. The deactivate effect is
     * sent even when no card has that id.
     */
    private suspend fun handleAsyncCardDeSelected(asyncRecordingId: Int) {
        (state as? AsyncSelectionState.LoadedState)?.let { loadedState ->
            updateState {
                loadedState.copy(
                    models = loadedState.models.map { model ->
                        if (model.asyncRecordingId == asyncRecordingId) {
                            model.copy(
                                isSelected = false
                            )
                        } else
                            model
                    }
                )
            }

            sendEffect(
                AsyncSelectionSideEffect.DeActivateSelectedAsyncCard(
                    asyncRecordingId = asyncRecordingId
                )
            )

        }
    }

    /**
     * Only the music flag changes, and the models are left as they are.
     */
    private suspend fun handleMusicSwitchClicked(isChecked: Boolean) {
        (state as? AsyncSelectionState.LoadedState)?.let { loadedState ->
            updateState {
                loadedState.copy(
                    isMusicToggleChecked = isChecked
                )
            }
        }
    }
}
