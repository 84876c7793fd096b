/*
 * Runs a class session screen by turning actions into calls on ClassSessionRepository and turning
 * their results into state, effects and navigation. The init block watches the repository's
 * readiness flow and, once all five readiness flags are true, emits ReleaseVideos into
 * actionChannel; onActionReceived answers that action with a ShowCountdown effect.
 * PrepareClassVideos loads the session, may emit a JoinAgoraChannel action and moves the state to
 * Loaded. Initialize ends the class, which does nothing unless the state is already Loaded,
 * because the classId for navigation is read from it.
 */
package app.shred.android.feature.classSession.presentation

import androidx.lifecycle.viewModelScope
import app.logging.Timber
import app.shred.android.common.navigation.NavigationCommand
import app.state.viewmodel.BaseStateViewModel
import app.shred.android.feature.classCompleted.presentation.ClassCompletedFragment
import app.classsession.domain.ClassSessionRepository
import app.shred.android.preferences.PreferenceStore
import app.shred.classsession.ui.ClassSessionState
import app.shred.classsession.ui.ClassSessionToClassCompletedDirections
import app.shred.classsession.ui.ClassSessionUiModel
import app.shred.classsession.ui.ClassUpdateEvent
import app.shred.classsession.ui.ClassVideoAction
import app.shred.classsession.ui.handleStartClassCoroutine
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ClassSessionViewModel @Inject constructor(
    private val shredAppSettings: PreferenceStore,
    val classSessionManager: ClassSessionRepository
) : BaseStateViewModel<ClassSessionState, ClassVideoAction, ClassUpdateEvent>(
    ClassSessionState.Initial
) {
    init {
        // Collection lasts as long as viewModelScope, and every emission is checked again, so
        // ReleaseVideos is emitted each time the flow emits with all flags set.
        viewModelScope.launch {
            classSessionManager.observeClassReadyState().collect { readyState ->
                Timber.debug("$readyState")
                // The videos are released only once every part of the class is ready
                if (readyState.videoPlayersReady
                    && readyState.userRecordingEngineReady
                    && readyState.shredClassStarted
                    && readyState.rtcChannelJoined
                    && readyState.musicReady
                ) {
                    actionChannel.tryEmit(ClassVideoAction.ReleaseVideos)
                }
            }
        }
    }

    override suspend fun onActionReceived(action: ClassVideoAction) {
        // Any action not listed falls through to the empty else branch and is ignored.
        when (action) {
            ClassVideoAction.ReleaseVideos -> {
                sendEffect(ClassUpdateEvent.ShowCountdown)
            }
            is ClassVideoAction.PrepareClassVideos -> {
                handlePrepareClassVideosAction(action)
            }
            ClassVideoAction.Pause -> {
                // Launched as a separate coroutine, so onActionReceived returns without waiting
                // for it to finish.
                viewModelScope.launch { handleStartClassCoroutine() }
            }
            ClassVideoAction.Initialize -> {
                handleEndClass()
            }
            is ClassVideoAction.VideoPrepared -> {
                classSessionManager.release()
            }
            else -> {}
        }
    }

    suspend fun handleEndClass() {
        // Returns silently in any state other than Loaded.
        val currentClassSessionState = state as? ClassSessionState.Loaded ?: return
        sendEffect(ClassUpdateEvent.ResetExerciseTimer)
        // ResetExerciseTimer is always sent first, even when fetching the completed-class data
        // then fails.
        classSessionManager.getClassCompletedData()
            .onSuccess { classCompletedData ->
                actionChannel.tryEmit(ClassVideoAction.Resume)
                // Params combine the fetched recording, duration and highlight URLs with the
                // classId from the current Loaded state.
                postNavEvent(
                    NavigationCommand.To(
                        ClassSessionToClassCompletedDirections(
                            ClassCompletedFragment.Params(
                                recordingId = classCompletedData.recordingId,
                                classId = currentClassSessionState.classId,
                                durationInMillis = classCompletedData.durationInMillis,
                                highlightVideoUrlList = classCompletedData.highlightVideoUrlList
                            ),
                            null
                        )
                    )
                )
            }
            .onFailure {
                sendEffect(ClassUpdateEvent.NetworkWarning)
                // After the warning the error is rethrown, so it propagates out of
                // onActionReceived to the caller.
                throw it
            }
    }

    private suspend fun handlePrepareClassVideosAction(action: ClassVideoAction.PrepareClassVideos) {
        // A missing userId throws before any repository call is made, and the userId is passed on
        // as the roomId.
        val userId = shredAppSettings.userId
            ?: throw IllegalStateException("Don't have userId for preparing class")
        classSessionManager.prepareClassSession(
            classId = action.classId,
            roomId = userId,
            asyncRecordingIdList = action.asyncRecordingIdList,
            isMusicOn = action.isMusicOn
        ).onSuccess { classSession ->
            Timber.debug("Class Session: $classSession")

            // The join action is emitted only when the session carries credentials; otherwise no
            // channel action follows.
            classSession.agoraCredentials?.let { data ->
                actionChannel.tryEmit(
                    ClassVideoAction.JoinAgoraChannel(
                        agoraToken = data.token,
                        agoraChannelName = data.channelName,
                        agoraUid = data.uid
                    )
                )
            }

            updateState {
                // Takes the first recording URL of each async recording, so two recordings give a
                // list of two URLs. An empty recordings list makes first() throw
                // NoSuchElementException.
                val videoList = classSession.asyncRecordings.map {
                    it.recordings.first().url
                }
                val classSessionUiModel =
                    ClassSessionUiModel(classSession.classDetail.videoUrl, videoList)
                ClassSessionState.Loaded(
                    classId = action.classId,
                    classSessionUiModel = classSessionUiModel
                )
            }
        }.onFailure {
            // On failure the state is left unchanged, and the user only sees the NetworkWarning
            // effect.
            Timber.debug("Class Session failed: $it")
            sendEffect(ClassUpdateEvent.NetworkWarning)
        }
    }
}
