/*
 * Turns feed screen actions into state changes, navigation commands and video-preview effects,
 * starting from the Loading state. The empty navigation action loads the feed: async highlights
 * and then the user's classes are each read once from the repository on the IO dispatcher. The
 * state becomes LoadedState only when both reads succeed. Every other action leaves state alone
 * and either navigates to class detail or async selection, or sends a play or stop preview effect
 * for one card position.
 */
package app.shred.android.feature.classFeed.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.shred.android.common.event.Event
import app.shred.android.common.event.Handler2
import app.shred.android.common.navigation.NavigationCommand
import app.state.viewmodel.BaseStateViewModel
import app.feed.model.FeedRepository
import app.nav.classfeed.ClassFeedNavigation
import app.nav.classfeed.ClassFeedToAsyncSelection
import app.nav.classfeed.ClassFeedViewState
import app.shred.android.feature.classFeed.presentation.model.asyncCard.AsyncCardAction
import app.shred.android.feature.classFeed.presentation.classCard.action.ClassCardAction
import app.shred.android.feature.classFeed.presentation.classCard.action.VideoPreviewAction
import app.shred.android.preferences.PreferenceStore
import app.nav.classfeed.ClassFeedToClassDetail
import javax.inject.Inject

class ClassFeedViewModel @Inject constructor(
    private val shredAppSettings: PreferenceStore,
    private val feedRepository: FeedRepository
) : BaseStateViewModel<ClassFeedViewState, Event, Handler2>(ClassFeedViewState.Loading) {

    override suspend fun onActionReceived(action: Event) {
        when (action) {
            is ClassFeedNavigation.Empty -> {
                coroutineScope {
                    val asyncFeedResult = withContext(Dispatchers.IO) {
                        // first() suspends until the flow emits and keeps only that value, so
                        // later repository emissions don't update this screen.
                        feedRepository.getAsyncsForFeed().first()
                    }
                    // An ended session (the user cleared) leaves the state as it is.
                    val userId = shredAppSettings.userId ?: return@coroutineScope
                    // Starts only after the async read has finished, so the two reads run one
                    // after another, and the async read has already happened when a missing user
                    // id ends the action.
                    val classFeedResult = withContext(Dispatchers.IO) {
                        feedRepository.getClassesForFeed(userId).first()
                    }
                    when {
                        // getOrThrow can't throw here since both results were just checked; with
                        // one success and one failure the other branches apply, so a first load
                        // stays in Loading.
                        asyncFeedResult.isSuccess && classFeedResult.isSuccess -> updateState {
                            ClassFeedViewState.LoadedState(
                                asyncHighlights = asyncFeedResult.getOrThrow(),
                                classFeed = classFeedResult.getOrThrow()
                            )
                        }
                        asyncFeedResult.isFailure && classFeedResult.isFailure -> {
                            // The state is left unchanged and the actions after this one are still
                            // handled; the feed asks again when its screen is next shown.
                        }
                        else -> {
                            // only one of the two requests failed: the current state is kept
                        }
                    }
                }
            }
            is AsyncCardAction.OnWorkoutWithBuddyClicked -> {
                // Carries the async recording id, unlike class info; this path uses sendNavEffect
                // while the others use postNavEvent.
                sendNavEffect(NavigationCommand.To(ClassFeedToClassDetail(action.classId, action.asyncRecordingId, null)))
            }
            is ClassCardAction.StartClassClicked -> {
                postNavEvent(
                    NavigationCommand.To(
                        ClassFeedToAsyncSelection(
                            action.classId,
                            null
                        )
                    )
                )
            }
            is ClassCardAction.CardFullyVisible -> {
                // The card position tells the preview effect which card's video to start;
                // CardHidden below stops it by the same position.
                sendEffect(VideoPreviewAction.PlayVideoPreview(action.cardPosition))
            }
            is ClassCardAction.CardHidden -> {
                sendEffect(VideoPreviewAction.StopVideoPreview(action.cardPosition))
            }
            is ClassCardAction.ClassInfoClicked -> {
                postNavEvent(
                    NavigationCommand.To(ClassFeedToClassDetail(action.classId, null, null))
                )
            }
            is ClassFeedNavigation.DeepLinkToClass -> {
                postNavEvent(
                    NavigationCommand.To(
                        ClassFeedToClassDetail(
                            action.classSharingData.classId.toInt(),
                            action.classSharingData.recordingId,
                            null
                        )
                    )
                )
            }
        }
    }
}
