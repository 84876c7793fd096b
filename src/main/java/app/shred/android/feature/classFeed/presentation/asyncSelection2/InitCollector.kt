/*
 * Maps a recording-list result to a LoadedState on the view model. Each recording becomes a card
 * model carrying its id, the user's first and last name joined by a space, the preview URL and
 * false.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import app.classdetail.model.ClassRecordingResponse
import app.shred.android.feature.classFeed.presentation.asyncSelection.AsyncSelectionViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns one loaded recording list into the loaded state for the given class.
 */
class InitCollector(
    private val viewModel: AsyncSelectionViewModel,
    private val tabIndex: Int
) : FlowCollector<Result<List<ClassRecordingResponse>>> {
    override suspend fun emit(value: Result<List<ClassRecordingResponse>>) {
        // getOrThrow rethrows the failure held by the result, so a failed load ends collection
        // here and no state update happens.
        val recordingList = value.getOrThrow()
        viewModel.updateState {
            // The loaded state takes tabIndex as its classId and always starts with the music
            // toggle checked.
            AsyncSelectionState.LoadedState(
                classId = tabIndex, models = recordingList.map { recordingResponse ->
                    AsyncSelectionCardUiModel(
                        recordingResponse.recordingId,
                        "${recordingResponse.user?.firstName} ${recordingResponse.user?.lastName}",
                        recordingResponse.videoPreviewAsset?.objectUrl,
                        false
                    )
                }, isMusicToggleChecked = true
            )
        }
    }
}
