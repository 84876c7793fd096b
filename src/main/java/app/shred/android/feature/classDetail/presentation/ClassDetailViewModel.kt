/*
 * Drives the class detail screen through onActionReceived. An Initialize event loads the class
 * detail and, when an id is given, an async recording, then builds a single UI state from both.
 * Later events navigate to the class session or back, or emit an effect. The ids stored during
 * Initialize are reused when the class is started. Until the class detail loads successfully, the
 * state stays Loading, and starting a class in that state throws.
 */
package app.shred.android.feature.classDetail.presentation

import app.logging.Timber
import app.shred.android.common.navigation.NavigationCommand
import app.state.viewmodel.BaseStateViewModel
import app.classdetail.model.ClassDetail
import app.classdetail.model.ClassRepository
import app.recording.Recording
import app.recording.RecordingRepository
import app.shred.android.util.formatClassDuration
import app.classdetail.presentation.ClassDetailAsyncEvent
import app.classdetail.presentation.ClassDetailEvent
import app.classdetail.presentation.ClassDetailState
import app.classdetail.presentation.ClassDetailStateMapper
import app.classdetail.presentation.ClassDetailUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import java.util.concurrent.TimeUnit

class ClassDetailViewModel @Inject constructor(
    private val classRepository: ClassRepository,
    private val recordingRepository: RecordingRepository,
) : BaseStateViewModel<ClassDetailState, ClassDetailEvent, ClassDetailAsyncEvent>(initialState = ClassDetailState.Loading) {

    /**
     * Both ids are set by handleInit and read by StartClass; they stay null until an Initialize
     * event arrives.
     */
    private var classId: Int? = null
    private var recordingId: String? = null

    override suspend fun onActionReceived(action: ClassDetailEvent) {
        when (action) {
            is ClassDetailEvent.Initialize -> handleInit(action)
            ClassDetailEvent.RemoveAsyncSelection -> updateState(ClassDetailStateMapper)
            ClassDetailEvent.StartClass -> {
                // Only a UiState can start a class. Loading, or a null LiveData value, means no
                // detail was ever shown, so those cases throw.
                when (val state = stateLiveData.value) {
                    ClassDetailState.Loading ->
                        error("Should not be in ${state::class.simpleName}")
                    is ClassDetailState.UiState -> {
                        // The stored recording id is passed on even if that recording failed to
                        // load, and nothing is posted when classId is null.
                        classId?.let { postNavEvent(navEvent = NavigationCommand.To(ClassDetailFragmentDirections.classDetailToClassSession(classId = it, asyncRecordingId = recordingId, isMusicOn = true))) }
                    }
                    null -> error("Should not be in null state when starting class")
                }
            }
            ClassDetailEvent.ExitClassDetail -> {
                postNavEvent(navEvent = NavigationCommand.Back)
            }

            ClassDetailEvent.ViewClosed -> {
                sendEffect(effect = ClassDetailAsyncEvent.AsyncLoaded)
            }
        }
    }

    private suspend fun handleInit(action: ClassDetailEvent.Initialize) {
        // The collector below fills these in. merge runs both sources concurrently, and collect
        // returns only after both flows complete, so the values are final when the state is built.
        var classDetail: ClassDetail? = null
        var recording: Recording? = null
        classId = action.classId
        // A recording id that is not numeric is treated like a missing one, because toIntOrNull
        // yields null.
        recordingId = action.asyncRecordingId
        // Without a recording id the recording source only emits a failure
        merge(
            action.asyncRecordingId?.toIntOrNull()?.let { recordingRepository.getRecording(id = it) } ?: flowOf(Result.failure(Throwable())),
            classRepository.getClassDetail(classId = action.classId),
        ).collect(
            object : FlowCollector<Result<Any?>> {
                // Results are told apart by payload type. A later success of the same type
                // overwrites an earlier one, and failures are only logged, never shown.
                override suspend fun emit(value: Result<Any?>) {
                    val data = value.getOrNull()
                    if (value.isSuccess) {
                        when (data) {
                            is ClassDetail -> {
                                classDetail = data
                            }
                            is Recording -> {
                                recording = data
                            }
                        }
                    }
                    if (value.isFailure) {
                        Timber.debug("Collecting Class Detail data was not successful")
                    }
                }
            }
        )
        // Without a successful class detail the state is left unchanged, whatever the recording
        // result.
        classDetail?.let { detail ->
            updateState {
                ClassDetailState.UiState(
                    classDetailUiModel = ClassDetailUiModel(
                        colorHexString = detail.clazz.colorHexString,
                        classPreviewVideoUrl = detail.previewVideoUrl,
                        async = if (recording?.user?.avatarUrl != null && recording?.user?.firstName != null) {
                            // The async section appears only when the recording's user has both an
                            // avatar URL and a first name; if either is missing, it is hidden.
                            ClassDetailUiModel.ClassDetailAsyncUiModel(userPhotoUrl = recording?.user?.avatarUrl!!, userName = recording?.user?.firstName!!)
                        } else {
                            null
                        },
                        classDescription = detail.description,
                        classType = detail.type,
                        classOverviewList = detail.exerciseTimestamps.map { timestamp ->
                            val duration = timestamp.timestampInMillis
                            // Both units wrap at 60, so hours are dropped. For example, 3,725,000
                            // ms gives 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, which is
                            // shown as "2m 5s".
                            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60
                            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60
                            ClassDetailUiModel.ClassDetailOverviewUiModel(
                                title = timestamp.exerciseName,
                                lengthOfTime = "${minutes}m ${seconds}s"
                            )
                        },
                        caloriesBurned = detail.caloriesBurned.toString(),
                        avgRating = detail.avgRating.toString(),
                        equipmentNeeded = if (detail.equipmentList.isEmpty()) "None" else detail.equipmentList.joinToString(separator = "\n"),
                        classDuration = formatClassDuration(durationMillis = detail.clazz.durationInMillis),
                        classSaved = detail.saved
                    )
                )
            }
        }
    }
}
