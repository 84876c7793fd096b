/*
 * Drives the class-completed screen. Init loads the duration text and publish state into a Loaded
 * state and asks the view to set up the highlight videos. Later actions toggle publishing, build a
 * share link and record which highlight URLs have a prepared player. The answers map links Init,
 * VideoPrepared and Resume: Init seeds each URL with null, VideoPrepared fills in player ids, and
 * Resume replays them all.
 */
package app.shred.android.feature.classCompleted.presentation

import app.shred.android.R
import app.deeplink.DeepLinkProvider
import app.ui.resources.StringResolver
import app.video.VideoPlayerManager
import app.state.viewmodel.BaseStateViewModel
import app.recording.RecordingRepository
import app.shred.android.preferences.PreferenceStore
import app.shred.android.util.formatClassDuration
import app.nav.classcompleted.ClassCompletedAction
import app.nav.classcompleted.ClassRecordingAction
import app.nav.classcompleted.HighlightAction
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * State starts as ClassRecordingAction.Load and becomes Loaded only through handleInit.
 */
class ClassCompletedViewModel @Inject constructor(
    private val recordingRepository: RecordingRepository,
    val videoPlayerManager: VideoPlayerManager,
    private val resourceRepository: StringResolver,
    private val deepLinkProvider: DeepLinkProvider,
    private val settings: PreferenceStore,
) : BaseStateViewModel<ClassRecordingAction, ClassCompletedAction, HighlightAction>(ClassRecordingAction.Load) {

    /**
     * Keyed by highlight video URL; the value is the player id, null until that URL's
     * VideoPrepared arrives, and a URL listed twice gets one entry.
     */
    private val answers = mutableMapOf<String, String?>()

    override suspend fun onActionReceived(action: ClassCompletedAction): Unit = when (action) {
        is ClassCompletedAction.Init -> handleInit(action.params)
        is ClassCompletedAction.ChangePublishVideoStatus -> handleChangePublishVideoStatus(
            action.recordingId,
            action.isChecked
        )

        is ClassCompletedAction.Start -> handleChallengeButtonClicked()
        is ClassCompletedAction.VideoPrepared -> {
            // Overwrites any earlier id for the URL; a URL that Init never seeded is added as a
            // new entry.
            answers[action.url] = action.videoPlayerId
            // Every highlight video has a player now
            if (answers.values.all { it != null }) {
                // With an empty map all() is true, so Dismiss is sent at once; with two seeded
                // URLs it is sent on the second distinct VideoPrepared.
                sendEffect(HighlightAction.Dismiss)
            } else Unit
        }

        ClassCompletedAction.Resume -> {
            // Precondition: every URL already has a player id, since a null entry makes the !!
            // throw.
            answers.values.forEach { videoPlayerManager.playVideo(it!!) }
        }
    }

    private fun getPublishToggleTitle(isPublished: Boolean): String {
        return if (isPublished) resourceRepository.getString(R.string.publish_toggle_title)
        else resourceRepository.getString(R.string.dont_publish_toggle_title)
    }

    private suspend fun handleChallengeButtonClicked() {
        val currentState = state
        // Sharing needs the ids held by Loaded; in Load or Error the click does nothing.
        if (currentState !is ClassRecordingAction.Loaded)
            return
        // Requires settings.userId to be set; if the deep link result fails, no Share effect is
        // sent.
        deepLinkProvider.getDeepLinkToClass(
            currentState.classId, settings.userId!!, currentState.recordingId
        ).onSuccess { uri ->
            sendEffect(HighlightAction.Share(uri.toString()))
        }
    }

    private suspend fun handleChangePublishVideoStatus(recordingId: Int, isChecked: Boolean) {
        // Checked publishes and unchecked unpublishes; only the first emission of the returned
        // flow is read.
        val getPublishFlow = when (isChecked) {
            true -> recordingRepository.publishRecording(recordingId)
            false -> recordingRepository.unPublishRecording(recordingId)
        }
        val getPublishResult = getPublishFlow.first()
        // On success only a Loaded state changes, taking the new published value and its matching
        // title.
        if (getPublishResult.isSuccess) {
            updateState {
                when (it) {
                    ClassRecordingAction.Load -> ClassRecordingAction.Load
                    is ClassRecordingAction.Loaded -> {
                        it.copy(
                            published = isChecked,
                            publishedTitle = getPublishToggleTitle(isChecked)
                        )
                    }

                    ClassRecordingAction.Error -> ClassRecordingAction.Error
                }
            }
        }
        // On failure a Loaded state is replaced by an unchanged copy, so published keeps its
        // earlier value.
        if (getPublishResult.isFailure) {
            updateState {
                when (it) {
                    ClassRecordingAction.Load -> ClassRecordingAction.Load
                    is ClassRecordingAction.Loaded -> {
                        it.copy()
                    }

                    ClassRecordingAction.Error -> ClassRecordingAction.Error
                }
            }
        }
    }

    private suspend fun handleInit(params: ClassCompletedFragment.Params) {
        val currentState = state
        // Init for the same recording reuses the known value, so a recording the user unpublished
        // stays unpublished.
        val published = if (currentState is ClassRecordingAction.Loaded && currentState.recordingId == params.recordingId) {
            currentState.published
        } else {
            // Any other recording is published by default when it is first shown.
            recordingRepository.publishRecording(params.recordingId).first().isSuccess
        }
        // Entries left from an earlier Init for other URLs stay in the map.
        params.highlightVideoUrlList.forEach { answers[it] = null }
        sendEffect(HighlightAction.SetupVideos(params.highlightVideoUrlList))
        // Replaces any earlier state. A recording already loaded keeps its published value;
        // otherwise published is true only when the publish result succeeded.
        updateState { _ ->
            ClassRecordingAction.Loaded(
                duration = StringBuilder().append("⏳")
                    .append(formatClassDuration(params.durationInMillis))
                    .toString(),
                published = published,
                publishedTitle = getPublishToggleTitle(published),
                classId = params.classId,
                recordingId = params.recordingId
            )
        }
    }
}
