/*
 * Maps class, recording, highlight, room and music entities to their domain models and builds the
 * class session manager. The mappers feed each other: owners go through toUserProfile, assets
 * through toAssetDomain, and a highlight's recording through recordingToDomainModel. Durations and
 * exercise timestamps are scaled from seconds to milliseconds. formatClassDuration turns
 * milliseconds back into readable text.
 */
package app.shred.android.util

import app.classdetail.model.AgoraCredentials
import app.classdetail.model.ClassDetail
import app.classdetail.model.ClassRecordingResponse
import app.classdetail.model.ClassResponse
import app.classdetail.model.ExerciseTimestamp
import app.classdetail.model.MediaTrack
import app.classdetail.model.UserRoom
import app.classdetail.model.VideoPreviewAsset
import app.feed.model.Asset
import app.feed.model.AsyncHighlight
import app.feed.model.ClazzImpl
import app.music.model.MusicGenreDetail
import app.music.model.MusicGenreImpl
import app.music.model.MusicTrackDetail
import app.music.model.MusicTrackImpl
import app.recording.FileRecording
import app.recording.Recording
import app.shred.android.feature.classDetail.data.AvatarAssetEntity
import app.shred.android.feature.classDetail.data.ClassDetailEntity
import app.shred.android.feature.classDetail.data.ClassRecordingResponseEntity
import app.shred.android.feature.classDetail.data.ClassResponseEntity
import app.shred.android.feature.classFeed.data.AssetEntity
import app.shred.android.feature.classFeed.data.AsyncHighlightEntity
import app.shred.android.feature.classMusic.data.MusicGenreDetailEntity
import app.shred.android.feature.classUser.ClassUserEntity
import app.shred.android.feature.recording.data.FileRecordingEntity
import app.shred.android.feature.recording.data.RecordingEntity
import app.user.model.UserProfile
import app.classdetail.model.ClassRepository
import app.classsession.domain.ClassSessionManagerImpl
import app.classsession.domain.ClassSessionRepository
import app.classsession.domain.TimerFactory
import app.music.model.ClassMusicManager
import app.music.model.ClassMusicRepository
import app.recording.RecordingRepository
import app.video.VideoPlayerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.TimeUnit

/** The owner used when a class arrives without one. */
fun emptyClassUserEntity(): ClassUserEntity = ClassUserEntity(userId = 0)

/**
 * Copies the fields one for one, with joinedAtDate becoming joinedAt. The avatar asset is mapped
 * only when present, so a missing one stays null.
 */
fun ClassUserEntity.toUserProfile(): UserProfile = UserProfile(
    userId = userId,
    firstName = firstName,
    lastName = lastName,
    userName = userName,
    email = email,
    gender = gender,
    bio = bio,
    joinedAt = joinedAtDate,
    avatarUrl = avatarUrl,
    avatarAsset = avatarAsset?.toAssetDomain()
)

/**
 * Both asset entity shapes end in the same Asset, passed by position: id, url, source, extension,
 * tags.
 */
fun AssetEntity.toAssetDomain(): Asset = Asset(id, url, source, fileExtension, tags)

/**
 * assetId, objectUrl and objectSource fill the id, url and source slots of Asset.
 */
fun AvatarAssetEntity.toAssetDomain(): Asset = Asset(assetId, objectUrl, objectSource, fileExtension, tags)

/**
 * durationInSeconds is multiplied by 1000 and then widened to Long, so 90 becomes 90000. Missing
 * video URLs become empty strings. The owner's full name is joined with a space and trimmed, so an
 * empty last name leaves no trailing space.
 */
fun ClassDetailEntity.toClassDetailDomain(): ClassDetail = ClassDetail(
    clazz = ClazzImpl(
        id = id,
        userId = userId,
        durationInMillis = (durationInSeconds * 1000).toLong(),
        type = type,
        colorHexString = colorHexString,
        user = owner.toUserProfile()
    ),
    videoUrl = videoUrl.orEmpty(),
    previewVideoUrl = previewVideoUrl.orEmpty(),
    ownerName = "${owner.firstName} ${owner.lastName}".trim(),
    ownerAvatar = owner.avatarUrl,
    exerciseTimestamps = exerciseTimestamps.map {
        // Each timestamp is scaled the same way as the duration, so 12 seconds marks the exercise
        // at 12000 ms.
        ExerciseTimestamp((it.timestampInSeconds * 1000).toLong(), it.exerciseName)
    },
    description = description,
    caloriesBurned = caloriesBurned,
    equipmentList = equipmentList,
    saved = saved,
    avgRating = avgRating.toFloat(),
    musicGenreId = musicGenreId
)

/**
 * Each file recording is mapped through toFileRecordingDomain. The preview asset and the user are
 * mapped only when present.
 */
fun RecordingEntity.recordingToDomainModel(): Recording = Recording(
    id = id,
    userId = userId,
    duration = duration,
    recordings = recordings.map { it.toFileRecordingDomain() },
    videoPreviewAsset = videoPreviewAsset?.toAssetDomain(),
    user = user?.toUserProfile()
)

/**
 * The when over trackType has no else branch. A new entity track kind makes this stop compiling
 * until it gets a matching domain kind.
 */
fun FileRecordingEntity.toFileRecordingDomain(): FileRecording = FileRecording(
    userId = userId,
    classId = classId,
    url = url,
    trackType = when (trackType) {
        FileRecordingEntity.TrackTypeEntity.AudioTrackType -> FileRecording.TrackType.AudioTrack
        FileRecordingEntity.TrackTypeEntity.VideoTrackType -> FileRecording.TrackType.VideoTrack
    },
    sliceTrackTime = sliceTrackTime
)

/**
 * The class is built inline the same way as in toClassDetailDomain, but its owner may be null
 * here, which gives a null user.
 */
fun AsyncHighlightEntity.toHighlightDomain(): AsyncHighlight = AsyncHighlight(
    recording = recording.recordingToDomainModel(),
    clazz = ClazzImpl(
        id = clazz.id,
        userId = clazz.userId,
        durationInMillis = (clazz.durationInSeconds * 1000).toLong(),
        type = clazz.type,
        colorHexString = clazz.colorHexString,
        user = clazz.owner?.toUserProfile()
    ),
    cheerCount = cheerCount,
    score = score
)

/**
 * Agora credentials are built only when the entity has them; otherwise the field stays null.
 */
fun ClassResponseEntity.toClassDomain(): ClassResponse = ClassResponse(
    roomId = roomId,
    classId = classId,
    name = name,
    membershipClosed = membershipClosed,
    createdAt = createdAt,
    updatedAt = updatedAt,
    userRooms = userRooms.map {
        // Each user room's fields are passed by position, in the order the UserRoom constructor
        // takes them.
        UserRoom(it.userRoomId, it.userId, it.roomId, it.joinedAt, it.membershipStartedAt, it.membershipEndedAt)
    },
    agoraCredentials = agoraCredentials?.let { AgoraCredentials(it.channelName, it.uid, it.token) }
)

/**
 * Each file recording becomes a MediaTrack carrying its url, track type and slice time.
 */
fun ClassRecordingResponseEntity.toRecordingDomain(): ClassRecordingResponse = ClassRecordingResponse(
    recordingId = recordingId,
    userId = userId,
    classId = classId,
    recordingStartedAt = recordingStartedAt,
    recordingStoppedAt = recordingStoppedAt,
    duration = duration,
    fileDirectory = fileDirectory,
    fileName = fileName,
    objectKey = objectKey,
    fileRecordings = fileRecordings.map { MediaTrack(0, 0, it.url, it.trackType, it.sliceTrackTime) },
    published = published,
    displayIndex = displayIndex,
    videoPreviewAsset = videoPreviewAsset?.let {
        // The preview asset is copied field by field into a VideoPreviewAsset, with the same order
        // as AvatarAssetEntity.toAssetDomain.
        VideoPreviewAsset(it.assetId, it.objectUrl, it.objectSource, it.fileExtension, it.tags)
    },
    highlightPriority = highlightPriority,
    createdAt = createdAt,
    updatedAt = updatedAt,
    user = user?.toUserProfile()
)

/**
 * Each track pairs its id and genre id with its asset, mapped through toAssetDomain.
 */
fun MusicGenreDetailEntity.toMusicGenreDomain(): MusicGenreDetail = MusicGenreDetail(
    musicGenre = MusicGenreImpl(id, name),
    trackList = trackList.map { MusicTrackDetail(MusicTrackImpl(it.id, it.musicGenreId), it.asset.toAssetDomain()) }
)

/** Formats a duration as hours (when not zero), minutes and seconds, e.g. 65000 ms as "1m 5s". */
fun formatClassDuration(durationMillis: Long): String {
    // Hours are whole hours and are not wrapped. Minutes and seconds are reduced modulo 60 so they
    // never repeat what the larger unit already counts.
    val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60
    // For example, 3725000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so "1h
    // 2m 5s". 5000 ms gives "0m 5s".
    return (if (hours > 0) "${hours}h " else "") + "${minutes}m ${seconds}s"
}

/** Builds the class session manager on its own scope (a failing child does not cancel the others). */
fun createClassSessionRepository(
    classRepository: ClassRepository,
    recordingRepository: RecordingRepository,
    musicRepository: ClassMusicRepository,
    videoPlayerManager: VideoPlayerManager,
    timerFactory: TimerFactory,
    classMusicManager: ClassMusicManager
): ClassSessionRepository = ClassSessionManagerImpl(
    classRepository, recordingRepository, musicRepository, videoPlayerManager, timerFactory,
    classMusicManager, Dispatchers.Default, CoroutineScope(SupervisorJob() + Dispatchers.Default)
)
