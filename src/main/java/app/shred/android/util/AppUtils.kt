/*
 * Gathers top-level helpers that other code calls directly: Glide image loading from fixed base
 * paths, factories that build repositories from their dependencies, Room persistence of a workout
 * tree, conversions between WorkManager enums and integer codes, entity-to-domain mappers,
 * RecyclerView scrollbar estimates, date and duration formatting, and a lifecycle-bound coroutine
 * launcher. Most functions stand alone. The only shared state is the pair of private trace fields,
 * which only isTraceEnabled reads and fills. saveWorkoutResponse uses latestTrackingItem to pick
 * which tracking entry to store, and the codes made by toCodeInt are read back by intToState.
 */
package app.shred.android.util

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.util.Property
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.BackoffPolicy
import androidx.work.ContentUriTriggers
import androidx.work.NetworkType
import androidx.work.WorkInfo
import app.shred.analytics.appsflyer.AppsFlyerRepository
import app.shred.android.ui.listener.EventLogger
import app.shred.android.ui.listener.ErrorListener
import app.shred.android.util.event.CompletionCounter
import app.shred.android.util.event.FadeInEndListener
import app.shred.android.util.event.FadeOutEndListener
import app.shred.android.ui.workout2.WorkoutView
import app.shred.android.common.network2.SafeApiCaller
import app.video.VideoPlayerManager
import app.billing.subscription.BillingManager
import app.shred.android.preferences.EncryptedPreferenceStore
import app.shred.android.preferences.PreferenceStore
import app.shred.network.api.ApiClientFactory
import app.shred.network.api.AuthApi
import app.shred.network.api.UserApi2
import app.auth.service.ApiTokenService
import app.auth.service.AuthRepository
import app.auth.service.impl.AuthRepositoryImpl
import app.shred.android.data.dao.ParentWorkoutDao
import app.shred.android.data.dao.UserProgressDao
import app.shred.android.data.dao.RoomExerciseDao
import app.shred.android.data.dao.WorkoutDao
import app.shred.android.data.repository.UserRepository
import app.shred.android.data.repository.impl.UserRepositoryImpl
import app.classdetail.model.AgoraCredentials
import app.classdetail.model.ClassDetail
import app.classdetail.model.ClassRecordingResponse
import app.classdetail.model.ClassRepository
import app.classdetail.model.ClassResponse
import app.classdetail.model.ExerciseTimestamp
import app.classdetail.model.MediaTrack
import app.classdetail.model.UserRoom
import app.classdetail.model.VideoPreviewAsset
import app.feed.model.Asset
import app.feed.model.AsyncHighlight
import app.feed.model.Clazz
import app.nav.classfeed.ClassFeedToClassDetail
import app.music.model.ClassMusicManager
import app.music.model.ClassMusicRepository
import app.music.model.MusicGenre
import app.music.model.MusicGenreDetail
import app.music.model.MusicTrack
import app.music.model.MusicTrackDetail
import app.classsession.domain.ClassSessionManagerImpl
import app.classsession.domain.ClassSessionRepository
import app.classsession.domain.TimerFactory
import app.user.model.UserProfile
import app.profile.followers.FollowerModel
import app.recording.RecordingRepository
import app.shred.registration.data.api.RegisterApi
import app.shred.registration.data.api.RegistrationRepositoryImpl
import app.shred.android.logic.settings.contract.RegistrationApi
import app.shred.model.tracking.WorkoutDetail
import app.shred.model.tracking.isCardioSessionStyle
import app.shred.android.R
import app.shred.android.common.utils.lifecycle.LifecycleScopeRestarter
import app.shred.android.data.api.TokenApi
import app.shred.android.data.api.enums.TrackingType
import app.shred.android.data.api.response.TrackingItem
import app.shred.android.data.api.response.WorkoutResponse
import app.shred.android.data.api.response.v2.toWorkout
import app.shred.android.data.entity.ExerciseAlternativeCrossRef
import app.shred.android.data.entity.ExerciseTrackingData
import app.shred.android.data.entity.Workout
import app.shred.android.data.entity.toExerciseTrackingEntry
import app.shred.android.feature.classDetail.data.ClassDetailEntity
import app.shred.android.feature.classDetail.data.ClassRecordingResponseEntity
import app.shred.android.feature.classDetail.data.ClassResponseEntity
import app.shred.android.feature.classFeed.data.AssetEntity
import app.shred.android.feature.classFeed.data.AsyncHighlightEntity
import app.shred.android.feature.classMusic.data.MusicGenreDetailEntity
import app.shred.android.feature.classUser.ClassUserEntity
import app.shred.android.feature.profile.followers.data.api.FollowerResponse
import app.shred.android.feature.user.data.api.UserApi
import app.shred.android.feature.workout.domain.WorkoutStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.recyclerview.widget.OrientationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import app.logging.Timber
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.time.ExperimentalTime
import kotlin.time.Duration.Companion.milliseconds

/**
 * Appends type and url directly onto a fixed bundles base path with no separator, so type must end
 * with whatever separator the server path needs. Unlike loadLegacyImageUrl, this has no null case;
 * a new load into this view replaces any earlier Glide request for it.
 */
fun ImageView.loadBundlesUrl(type: String, url: String) {
        Glide.with(context)
                .load("https://api.fitness.example/bundles/app/images/" + type + url)
                .into(this)
}

/**
 * The url is appended directly after type, so type must carry any separator itself. A null url
 * loads nothing and clears the view, so a recycled row does not keep an earlier row's image.
 */
fun ImageView.loadLegacyImageUrl(type: String, url: String?) {
        if (url == null) {
                // Cleared in Glide first, so a load still running for an earlier image does not land
                // here.
                Glide.with(this).clear(this)
                setImageDrawable(null)
                return
        }
        Glide.with(context)
                .load("https://api.fitness.example/uploads/images/" + type + url)
                .into(this)
}

/**
 * Builds the path the same way as loadLegacyImageUrl, but url must not be null, and Glide crops
 * the loaded image to a circle before it is shown.
 */
fun ImageView.loadUrlCircleCrop(type: String, url: String) {
        Glide.with(context)
                .load("https://api.fitness.example/uploads/images/" + type + url)
                .apply(RequestOptions().circleCrop())
                .into(this)
}

/**
 * These cache the reflection results for isTraceEnabled: the app trace tag value and the
 * Trace.isTagEnabled method. They keep their initial values until the reflective path in
 * isTraceEnabled runs. A non-null method means the lookup succeeded, and later calls go straight
 * to invoking it. Both are written without synchronization.
 */
private var traceTagApp = 0L
private var isTagEnabledMethod: Method? = null

/**
 * Creates an animator that moves the given property of [item] along [path].
 */
fun <T> createPathAnimator(item: T, view: Property<T, PointF>, path: Path): ObjectAnimator {
        // The converter argument is null, which ObjectAnimator allows only when the property's
        // value type is PointF. The Property<T, PointF> parameter guarantees that, so each frame
        // sets a point sampled along the path.
        return ObjectAnimator.ofObject(item, view, null, path)
}

fun createClassDetailRepository(
        classRepository: ClassRepository,
        recordingRepository: RecordingRepository,
        musicRepository: ClassMusicRepository,
        videoPlayerManager: VideoPlayerManager,
        timerFactory: TimerFactory,
        classMusicManager: ClassMusicManager
): ClassSessionRepository {
        // A SupervisorJob lets one child coroutine fail without cancelling the others in the
        // scope. Once this returns, only the ClassSessionManagerImpl holds the scope, so it alone
        // can stop the scope's work. It also receives Dispatchers.Default as a separate argument.
        val job = SupervisorJob()
        val coroutineScope = CoroutineScope(job + Dispatchers.Default)

        return ClassSessionManagerImpl(
                classRepository,
                recordingRepository,
                musicRepository,
                videoPlayerManager,
                timerFactory,
                classMusicManager, Dispatchers.Default, coroutineScope
        )
}

fun makeAppSettings(
        sharedPreferences: SharedPreferences,
        context: Context,
        mixpanelAnalyticsProvider: EventLogger,
        snowplowAnalyticsProvider: EventLogger,
        firebaseCrashlytics: FirebaseCrashlytics
): PreferenceStore {
        // Both trackers go in as one list, in this order.
        return EncryptedPreferenceStore(
                sharedPreferences,
                context,
                listOf(
                        mixpanelAnalyticsProvider,
                        snowplowAnalyticsProvider
                ),
                firebaseCrashlytics
        )
}

/**
 * Passes each argument to AuthRepositoryImpl in the declared order. Each call returns a new
 * repository, and nothing is cached here.
 */
fun createAuthService(
        iAuthApi: AuthApi,
        iUserApi: UserApi2,
        tokenApi: TokenApi,
        apiCallHandler: SafeApiCaller,
        apiTokenService: ApiTokenService,
        shredAppSettings: PreferenceStore,
        billingHelper: BillingManager
): AuthRepository {
        return AuthRepositoryImpl(
                iAuthApi,
                iUserApi,
                tokenApi,
                apiCallHandler,
                apiTokenService,
                shredAppSettings,
                billingHelper
        )
}

fun makeRegisterRepository(
        iRegisterApi: RegisterApi,
        authApi: AuthApi,
        apiTokenService: ApiTokenService,
        apiCallHandler: SafeApiCaller,
        tokenApi: TokenApi,
        shredAppSettings: PreferenceStore,
        analyticsTracker: ErrorListener,
        errorLoggerService: WorkoutView,
        appsFlyerRepository: AppsFlyerRepository
): RegistrationApi {
        // The last two arguments are in the opposite order from this function's parameter list:
        // appsFlyerRepository comes before errorLoggerService. If either list is reordered, check
        // it against the other.
        return RegistrationRepositoryImpl(
                iRegisterApi,
                authApi,
                apiTokenService,
                apiCallHandler,
                tokenApi,
                shredAppSettings,
                analyticsTracker,
                appsFlyerRepository,
                errorLoggerService
        )
}

/**
 * Each call builds a new UserRepositoryImpl from the given collaborators, and nothing is cached
 * here.
 */
fun createUserRepository(
        iUserApi: UserApi2,
        retrofitClient: ApiClientFactory,
        userProgressDao: UserProgressDao,
        apiCallHandler: SafeApiCaller,
        apiTokenService: ApiTokenService,
        shredAppSettings: PreferenceStore
): UserRepository {
        return UserRepositoryImpl(
                iUserApi,
                retrofitClient,
                userProgressDao,
                apiCallHandler,
                apiTokenService,
                shredAppSettings
        )
}

/**
 * Writes a server workout and its whole child tree to Room, then replaces the stored tracking data
 * for each set key in the response. Foreign keys are copied from each parent object onto its
 * children before every insert, and insert return values are not used. So every workout, circuit,
 * exercise and parent exercise must already carry its id. Exercises go through updateExercise
 * rather than an insert. The parent exercise row is written after the exercise that refers to it.
 */
fun saveWorkoutResponse(workoutDao: RoomExerciseDao, workoutResponse: WorkoutResponse) {
        // The response workout is converted first, and every later step works on that converted
        // object rather than on the response.
        val w = workoutResponse.workout.toWorkout()
        workoutDao.insertWorkout(w)
        // Null lists of circuits, exercises, sets or parent-exercise children are skipped, not
        // treated as errors.
        w.circuits?.forEach { c ->
                c.workoutId = w.id
                workoutDao.insertCircuit(c)
                c.exercises?.forEach { exercise ->
                        exercise.circuitId = c.id
                        // parentExerciseId is copied only when a nested parentExercise exists;
                        // otherwise the exercise keeps whatever parentExerciseId it already had.
                        exercise.parentExercise?.let { exercise.parentExerciseId = it.id }
                        workoutDao.updateExercise(exercise)
                        exercise.sets?.forEach { set ->
                                set.exerciseId = exercise.id
                                workoutDao.insertExerciseSet(set)
                        }
                        exercise.parentExercise?.let {
                                workoutDao.insertParentExercise(it)
                                // Each alternative is stored on its own and then linked to this
                                // parent exercise by a cross-reference row that pairs the parent
                                // id with alternativeExerciseId.
                                it.alternateExercises?.forEach { alt ->
                                        workoutDao.insertAlternateExercise(alt)
                                        workoutDao.insertAlternativeCrossRef(
                                                ExerciseAlternativeCrossRef(
                                                        it.id,
                                                        alt.alternativeExerciseId
                                                )
                                        )
                                }
                                it.equipment?.forEach { e ->
                                        e.parentExerciseId = it.id
                                        workoutDao.insertEquipment(e)
                                }
                                it.coaching?.forEach { c ->
                                        c.parentExerciseId = it.id
                                        workoutDao.insertCoachingStep(c)
                                }
                                // Muscle split rows are the only children here that are tied to
                                // both the parent exercise and the workout.
                                it.muscleGroups?.forEach { msp ->
                                        msp.parentExerciseId = it.id
                                        msp.workoutId = w.id
                                        workoutDao.insertMuscleSplit(msp)
                                }
                        }
                }
        }
        // Tracking data is optional: with no trackingInfo or no workout map, the function ends
        // after the workout tree. Each map key is a set order. Existing tracking data and entries
        // for that key are deleted before the new row goes in, so the response replaces, rather
        // than adds to, what was stored for that set.
        if (workoutResponse.trackingInfo != null && workoutResponse.trackingInfo.workout != null) {
                workoutResponse.trackingInfo.workout.forEach { set ->
                        val setOrder = set.key
                        //remove old tracking data before saving new data
                        workoutDao.deleteTrackingData(set.key)
                        workoutDao.deleteTrackingEntries(set.key)

                        set.value.let { trackingDatum ->
                                val trackingDataId = workoutDao.insertTrackingData(
                                        ExerciseTrackingData(
                                                setOrder,
                                                trackingDatum.trackingType
                                        )
                                )
                                // The tracking data row is already inserted before this check, so
                                // a null trackingType leaves that row with no entries and moves on
                                // to the next key. REPS stores one entry, built from the latest
                                // rep item with an empty key. WEIGHT stores one entry per key of
                                // the weights map, each built from that key's latest item. Other
                                // types store no entry. Example: weights with two keys, each
                                // holding three dated items, gives two entries, each the latest of
                                // its three.
                                when (trackingDatum.trackingType ?: return@forEach) {
                                        TrackingType.REPS -> {
                                                val rep = trackingDatum.reps.latestTrackingItem()
                                                val entry = rep?.toExerciseTrackingEntry("")
                                                entry?.trackingDataId = trackingDataId
                                                workoutDao.insertTrackingEntry(entry)
                                        }
                                        TrackingType.WEIGHT -> {
                                                trackingDatum.weights.forEach { weightList ->
                                                        val weight = weightList.value.latestTrackingItem()
                                                        val entry = weight?.toExerciseTrackingEntry(weightList.key)
                                                        entry?.trackingDataId = trackingDataId
                                                        workoutDao.insertTrackingEntry(entry)
                                                }
                                        }
                                        else -> {}
                                }
                        }
                }
        }
}

/**
 * Does the same tree write as the first part of saveWorkoutResponse, for an already built Workout.
 * The same rule holds: every object must carry its id before the call. No tracking data is
 * touched. A change to the parent-child linking in one function needs the same change in the
 * other.
 */
fun saveWorkout(workoutDao: RoomExerciseDao, workout: Workout) {
        workoutDao.insertWorkout(workout)
        workout.circuits?.forEach { c ->
                c.workoutId = workout.id
                workoutDao.insertCircuit(c)
                c.exercises?.forEach { exercise ->
                        exercise.circuitId = c.id
                        exercise.parentExercise?.let { exercise.parentExerciseId = it.id }
                        workoutDao.updateExercise(exercise)
                        exercise.sets?.forEach { set ->
                                set.exerciseId = exercise.id
                                workoutDao.insertExerciseSet(set)
                        }
                        exercise.parentExercise?.let {
                                workoutDao.insertParentExercise(it)
                                it.alternateExercises?.forEach { alt ->
                                        workoutDao.insertAlternateExercise(alt)
                                        workoutDao.insertAlternativeCrossRef(
                                                ExerciseAlternativeCrossRef(
                                                        it.id,
                                                        alt.alternativeExerciseId
                                                )
                                        )
                                }
                                it.equipment?.forEach { e ->
                                        e.parentExerciseId = it.id
                                        workoutDao.insertEquipment(e)
                                }
                                it.coaching?.forEach { c ->
                                        c.parentExerciseId = it.id
                                        workoutDao.insertCoachingStep(c)
                                }
                                it.muscleGroups?.forEach { msp ->
                                        msp.parentExerciseId = it.id
                                        msp.workoutId = workout.id
                                        workoutDao.insertMuscleSplit(msp)
                                }
                        }
                }
        }
}

/**
 * The broadcast goes through LocalBroadcastManager. Only receivers registered with it in this
 * process, with a filter for the ACTION_DING action string, get it. The intent carries no extras.
 */
fun Context.sendDingRequest() {
        val localIntent = Intent("ACTION_DING")
        LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent)
}

/**
 * Only replaces the current media item; preparing and starting playback are left to the caller.
 */
fun ExoPlayer.setMediaUrl(videoUrl: String) {
        setMediaItem(MediaItem.fromUri(videoUrl))
}

/**
 * Converts epoch time seconds to start of day time seconds
 */
fun Long.toStartOfDaySeconds() =
        Calendar.getInstance().apply {
                // Works in the device's default time zone. The input is whole seconds, so
                // milliseconds are already zero. Hour and minute are cleared and second is set to
                // 1, so any time during a local day gives that day's local midnight plus one
                // second.
                timeInMillis = this@toStartOfDaySeconds * 1000
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 1)
        }.timeInMillis / 1000


/**
 * Gives each WorkInfo state a fixed code from 0 to 5. intToState maps the same codes back, so both
 * tables must change together. The when lists every state, so a new enum constant would stop this
 * from compiling until it is mapped.
 */
fun WorkInfo.State.toCodeInt() = when (this) {
        WorkInfo.State.ENQUEUED -> 0
        WorkInfo.State.RUNNING -> 1
        WorkInfo.State.SUCCEEDED -> 2
        WorkInfo.State.FAILED -> 3
        WorkInfo.State.BLOCKED -> 4
        WorkInfo.State.CANCELLED -> 5
}

/**
 * Codes 0 to 4 map to network types in this fixed order. Any other value throws
 * IllegalArgumentException rather than falling back to a default.
 */
fun intToNetworkType(value: Int): NetworkType = when (value) {
        0 -> NetworkType.NOT_REQUIRED
        1 -> NetworkType.CONNECTED
        2 -> NetworkType.UNMETERED
        3 -> NetworkType.NOT_ROAMING
        4 -> NetworkType.METERED
        else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
}

/**
 * Only 0 (exponential) and 1 (linear) are valid. Anything else throws, so stored values must
 * follow that same scheme.
 */
fun intToBackoffPolicy(value: Int): BackoffPolicy = when (value) {
        0 -> BackoffPolicy.EXPONENTIAL
        1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
}

/**
 * Reverses toCodeInt: each code it produces maps back to the same state, and codes outside 0 to 5
 * throw.
 */
fun intToState(value: Int): WorkInfo.State = when (value) {
        0 -> WorkInfo.State.ENQUEUED
        1 -> WorkInfo.State.RUNNING
        2 -> WorkInfo.State.SUCCEEDED
        3 -> WorkInfo.State.FAILED
        4 -> WorkInfo.State.BLOCKED
        5 -> WorkInfo.State.CANCELLED
        else -> throw IllegalArgumentException("Could not convert $value to State")
}

/**
 * Passes the first value through at once, then drops any value that arrives less than
 * windowDuration milliseconds after the last emitted one. The window restarts at each emission,
 * not at each arrival. Example: with a window of 500 and values at 0, 200, 600 and 900 ms, the
 * values at 0 and 600 are emitted; 900 comes only 300 after 600. Time is read from the wall clock
 * as each upstream value arrives.
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
        var windowStartTime = System.currentTimeMillis()
        // Without this flag, the first value would have to wait until windowDuration had passed
        // since collection started; the flag lets it through regardless.
        var emitted = false

        collect { value ->
                val currentTime = System.currentTimeMillis()
                val delta = currentTime - windowStartTime

                if (delta >= windowDuration || !emitted) {
                        windowStartTime = currentTime
                        emit(value)
                        emitted = true
                }
        }
}

/**
 * Free and Standard share orange here. workoutTypeColorRes also turns Standard blue for cardio
 * styles, so the two functions can give different colors for the same type.
 */
fun WorkoutDetail.WorkoutType2.toColorRes() = when (this) {
        WorkoutDetail.WorkoutType2.Interval -> R.color.cardio_blue
        WorkoutDetail.WorkoutType2.Amrap -> R.color.hiit_green
        WorkoutDetail.WorkoutType2.Standard -> R.color.exercise_orange
        WorkoutDetail.WorkoutType2.Free -> R.color.exercise_orange
}

@OptIn(ExperimentalTime::class)
internal fun ClassDetailEntity.toDomainModel(): ClassDetail = toClassDetailDomain()

/**
 * Copies each field one to one. User rooms are mapped one by one in list order. A null credentials
 * entity stays null rather than producing empty credentials.
 */
internal fun ClassResponseEntity.toDomainModel(): ClassResponse {
        return ClassResponse(
                roomId = this.roomId,
                classId = this.classId,
                name = this.name,
                membershipClosed = this.membershipClosed,
                createdAt = this.createdAt,
                updatedAt = this.updatedAt,
                userRooms = this.userRooms.map { userRoom ->
                        UserRoom(
                                userRoomId = userRoom.userRoomId,
                                userId = userRoom.userId,
                                roomId = userRoom.roomId,
                                joinedAt = userRoom.joinedAt,
                                membershipStartedAt = userRoom.membershipStartedAt,
                                membershipEndedAt = userRoom.membershipEndedAt
                        )
                },
                agoraCredentials = this.agoraCredentials?.let { AgoraCredentialsEntity ->
                        AgoraCredentials(
                                channelName = AgoraCredentialsEntity.channelName,
                                uid = AgoraCredentialsEntity.uid,
                                token = AgoraCredentialsEntity.token
                        )
                }
        )
}

fun ClassRecordingResponseEntity.toDomainModel(): ClassRecordingResponse = toRecordingDomain()

fun AssetEntity.toDomainModel(): Asset = toAssetDomain()

@OptIn(ExperimentalTime::class)
fun AsyncHighlightEntity.toDomainModel(): AsyncHighlight = toHighlightDomain()

fun MusicGenreDetailEntity.toDomainModel(): MusicGenreDetail = toMusicGenreDomain()

fun ClassUserEntity.toDomainModel(): UserProfile = toUserProfile()

/**
 * lastName, username and avatar become empty strings when null, so FollowerModel never sees null
 * for those three. firstName, isPrivate and showFullName pass through unchanged.
 */
internal fun FollowerResponse.toModel(): FollowerModel {
        return FollowerModel(
                firstName = this.firstName,
                lastName = this.lastName ?: "",
                username = this.username ?: "",
                avatar = this.avatar ?: "",
                isPrivate = this.isPrivate,
                showFullName = this.showFullName
        )
}

/**
 * Builds a user entity with id 0, empty text fields, and a null avatar url and asset. Each call
 * returns a new instance.
 */
fun emptyClassUser(): ClassUserEntity {
        return ClassUserEntity(
                userId = 0,
                firstName = "",
                lastName = "",
                gender = "",
                bio = "",
                joinedAtDate = "",
                avatarUrl = null,
                avatarAsset = null,
                userName = "",
                email = ""
        )
}

/**
 * Formats as two-digit month, two-digit day and four-digit year, separated by slashes, in the
 * default time zone. Locale.US keeps the digits Western whatever the device language. A new
 * SimpleDateFormat per call avoids sharing that class across threads, since it is not thread-safe.
 */
fun Date.toWorkoutHorizontalLogHistoryFormat(): String {
        return SimpleDateFormat("MM/dd/yyyy", Locale.US).run {
                format(this@toWorkoutHorizontalLogHistoryFormat)
        }
}

/**
 * Expects an int count, then, for each URI, a UTF string followed by a boolean for descendants. A
 * null array, or a count of zero or less, gives an empty set. An IOException, such as from a
 * truncated stream, is printed, and the triggers read up to that point are returned. Both streams
 * are closed in finally, and a failure closing one does not stop the other from closing.
 */
fun deserializeUriTriggers(byteArray: ByteArray?): ContentUriTriggers {
        val uris = ContentUriTriggers()
        if (byteArray == null) {
                return uris
        }

        val byteIn = ByteArrayInputStream(byteArray)
        var objectIn: ObjectInputStream? = null
        try {
                objectIn = ObjectInputStream(byteIn)

                var count = objectIn.readInt()
                while (count > 0) {
                        val uri = Uri.parse(objectIn.readUTF())
                        val isTriggerForDescendants = objectIn.readBoolean()
                        uris.add(uri, isTriggerForDescendants)
                        count--
                }
        } catch (e: IOException) {
                e.printStackTrace()
        } finally {
                objectIn?.let {
                        try {
                                objectIn.close()
                        } catch (e: IOException) {
                                e.printStackTrace()
                        }
                }
                try {
                        byteIn.close()
                } catch (e: IOException) {
                        e.printStackTrace()
                }
        }
        return uris
}

internal fun createTextItem(id: Int, label: String) = ClassFeedToClassDetail(id, label, null)

/**
 * Estimates the scroll extent from the range of visible children.
 */
internal fun computeSpanCount(
        state: RecyclerView.State,
        orientationHelper: OrientationHelper,
        firstVisibleView: View?,
        lastVisibleView: View?,
        lmgr: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean
): Int =
        if (lmgr.childCount != 0 && state.itemCount != 0 && firstVisibleView != null && lastVisibleView != null)
                /**
                 * Without a smooth scrollbar this counts the positions of the two views inclusively,
                 * as the range counts items; e.g. 3 and 7 give 5. With one it is in pixels.
                 */
                if (!smoothScrollbarEnabled)
                        /**
                         * abs lets the two views come in either order. The smooth branch is in
                         * pixels and capped at totalSpace; e.g. a decorated start of -100 and end
                         * of 900 with totalSpace 800 give min(800, 1000) = 800.
                         */
                        abs(lmgr.getPosition(firstVisibleView) - lmgr.getPosition(lastVisibleView)) + 1
                else
                        min(
                                orientationHelper.totalSpace,
                                orientationHelper.getDecoratedEnd(lastVisibleView) -
                                        orientationHelper.getDecoratedStart(firstVisibleView)
                        )
        else 0


/**
 * Estimates the scroll offset, assuming the items are roughly the same size
 * and uniformly distributed through the adapter.
 */
internal fun computeScrollOffset(
        state: RecyclerView.State,
        orientationHelper: OrientationHelper,
        startChild: View?,
        endChild: View?,
        lmgr: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean,
        reverseLayout: Boolean
): Int =
        if (lmgr.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null)
                /**
                 * Zero whenever lmgr.childCount or state.itemCount is zero or either child is missing.
                 */
                0
        else {
                // min and max make the result independent of which child is passed as start or
                // end. Smooth example: minPosition 4, with children spanning 500 pixels over
                // positions 4 to 8, gives 500 / 5 = 100 per item, so 400. With startAfterPadding 0
                // and a startChild decorated start of -30, the offset is 400 + 30 = 430.
                val startPosition = min(lmgr.getPosition(startChild), lmgr.getPosition(endChild))
                val endPosition = max(lmgr.getPosition(startChild), lmgr.getPosition(endChild))
                // In reverse layout the position is counted from the far end and clamped at 0;
                // e.g. state.itemCount of 10 and endPosition 7 give 2.
                val minPosition = if (reverseLayout) max(0, state.itemCount - endPosition - 1)
                else max(0, startPosition)
                // The smooth value scales minPosition by the span between the two children divided
                // by their inclusive position count, then adds the startAfterPadding minus getDecoratedStart(startChild)
                // difference.
                if (!smoothScrollbarEnabled) minPosition
                else (minPosition * ((abs(
                        orientationHelper.getDecoratedEnd(endChild) -
                                orientationHelper.getDecoratedStart(startChild)
                ).toFloat()
                        / (abs(lmgr.getPosition(startChild) - lmgr.getPosition(endChild)) + 1))) +
                        (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(startChild))).roundToInt()
        }

/**
 * Estimates the scroll range, assuming the items have a uniform size and distribution.
 */
internal fun computeScrollRange(
        state: RecyclerView.State,
        orientationHelper: OrientationHelper,
        startChild: View?,
        endChild: View?,
        lmgr: RecyclerView.LayoutManager,
        smoothScrollbarEnabled: Boolean
): Int =
        if (lmgr.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null)
                /**
                 * Zero whenever lmgr.childCount or state.itemCount is zero or either child is missing.
                 */
                0
        else if (!smoothScrollbarEnabled) state.itemCount
        else (((orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)).toFloat()
                / (abs(
                lmgr.getPosition(startChild) -
                        lmgr.getPosition(endChild)
        ) + 1)) * state.itemCount).toInt()


/**
 * Fades every view in fadeInViews from transparent to opaque while fading every view in
 * fadeOutViews to transparent, all over the same duration. One CompletionCounter is built to
 * expect one completion per view across both lists. It is shared by every listener, and
 * onCrossFadeFinished is its onLastCompletion callback.
 */
fun crossFadeViews(
        durationMillis: Long,
        fadeOutViews: List<View>,
        fadeInViews: List<View>,
        onCrossFadeFinished: () -> Unit
) {
        val counter = AtomicInteger(0)

        val completion = CompletionCounter(
                expected = fadeOutViews.size + fadeInViews.size,
                counter = counter,
                onLastCompletion = onCrossFadeFinished
        )

        // Fade-in views are made fully transparent and visible before animating, so they start
        // from alpha 0 even if they were hidden or partly faded. Fade-out views start from their
        // current alpha.
        fadeInViews.forEach { view ->
                view.alpha = 0f
                view.visibility = View.VISIBLE
                Timber.debug("Crossfade fadeIn animation start")

                view.animate()
                        .alpha(1f)
                        .setDuration(durationMillis)
                        .setListener(
                                FadeInEndListener(
                                        duration = durationMillis,
                                        onComplete = completion
                                )
                        )
        }

        fadeOutViews.forEach { view ->

                Timber.debug("Crossfade fadeOut animation start")

                // Each view gets a FadeOutEndListener that also holds the view. This function does
                // not itself change the visibility of fading-out views.
                view.animate()
                        .alpha(0f)
                        .setDuration(durationMillis)
                        .setListener(
                                FadeOutEndListener(
                                        view = view,
                                        duration = durationMillis,
                                        onComplete = completion
                                )
                        )
        }
}

fun <T : RoomDatabase> Context.createDatabaseBuilder(
        databaseClass: Class<T>,
        name: String
): RoomDatabase.Builder<T> {
        // The name is checked after trimming, so a name of only spaces is rejected with the same
        // error as an empty one. A valid name is passed on untrimmed.
        if (name.trim().isEmpty()) {
                throw IllegalArgumentException(
                        "Cannot build a database with null or empty name." +
                                " If you are trying to create an in memory database, use Room" +
                                ".inMemoryDatabaseBuilder"
                )
        }
        return Room.databaseBuilder(this, databaseClass, name)
}

/**
 * Convert Dp values to pixels
 */
fun Context.dp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * Reads the system-wide display metrics, not those of any Context, so no Context is needed. Both
 * this and dp truncate toward zero; e.g. 10 dp at density 2.75 is 27.5, returned as 27.
 */
fun systemDpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Formats the epoch seconds as a UTC timestamp that looks like this:
 *
 * "2017-01-19T12:31:40.000Z"
 */
fun formatUtcTimestamp(timestampSecs: Long): String {
        // The trailing Z is a quoted literal and the instant is placed at UTC offset, so the
        // output is always UTC. The input is whole seconds, so the millisecond part is always
        // .000.
        val dateFormat =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

        return dateFormat.format(Instant.ofEpochSecond(timestampSecs).atOffset(ZoneOffset.UTC))
}

/**
 * Gives the tracking item with the latest date
 */
fun List<TrackingItem>?.latestTrackingItem(): TrackingItem? {
        if (this == null || this.isEmpty()) {
                return null
        }

        var latestItem = this[0]

        this.forEach {
                // Strict greater-than keeps the first of several items that share the latest date;
                // e.g. dates 3, 7, 7 return the item at index 1. Null and empty lists both give
                // null.
                if (it.date > latestItem.date) {
                        latestItem = it
                }
        }

        return latestItem
}

/**
 * Hours appear only when there is at least one. Minutes are always shown, even as 0, and seconds
 * always come last. Each unit truncates, so leftover milliseconds are dropped. Examples: 3,725,000
 * ms gives 1h 2m 5s, 65,500 ms gives 1m 5s, and 5,000 ms gives 0m 5s.
 */
fun formatDuration(durationMillis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60

        return StringBuilder().run {
                if (hours > 0) {
                        append("${hours}h ")
                }

                append("${minutes}m ")

                append("${seconds}s")

                toString()
        }
}

/**
 * Interval and Amrap get the same colors as in toColorRes. Standard turns blue only when
 * style.isCardioSessionStyle() is true; otherwise it is orange, like Free.
 */
fun workoutTypeColorRes(
        type: WorkoutDetail.WorkoutType2,
        style: WorkoutStyle
) = when {
        type == WorkoutDetail.WorkoutType2.Interval -> R.color.cardio_blue
        type == WorkoutDetail.WorkoutType2.Amrap -> R.color.hiit_green
        type == WorkoutDetail.WorkoutType2.Standard && style.isCardioSessionStyle() -> R.color.cardio_blue
        else -> R.color.exercise_orange
}

/**
 * Only the plain name and then the backtick-quoted name are tried. It throws only when neither is
 * found, through getColumnIndexOrThrow on the quoted form.
 */
internal fun Cursor.findColumnIndexOrThrow(name: String): Int {
        // Falls back to the backtick-quoted column name.
        val index = getColumnIndex(name)
        if (index >= 0) {
                return index
        }
        return getColumnIndexOrThrow("`$name`")
}

/**
 * Same lookup as findColumnIndexOrThrow, but when both names miss it returns -1 from
 * getColumnIndex instead of throwing.
 */
internal fun Cursor.findColumnIndex(name: String): Int {
        // Falls back to the backtick-quoted column name.
        val index = getColumnIndex(name)
        if (index >= 0) {
                return index
        }
        return getColumnIndex("`$name`")
}

/**
 * Returns a new Point filled by Display.getSize with the size, in pixels, of the window manager's
 * default display.
 */
fun Activity.getScreenSize(): Point {
        val display = windowManager.defaultDisplay
        return Point().also { display.getSize(it) }
}

@SuppressLint("NewApi")
fun isTraceEnabled(): Boolean {
        // Calls Trace.isEnabled while no reflective method is cached. Where that method or class
        // is missing, the error is caught and control falls to the reflective lookup. NewApi is
        // suppressed because only those catches guard this call, not a version check.
        try {
                if (isTagEnabledMethod == null) {
                        return Trace.isEnabled()
                }
        } catch (ignored: NoSuchMethodError) {
        } catch (ignored: NoClassDefFoundError) {
        }

        // Looks up the app trace tag and isTagEnabled, caches them in the private fields, then
        // invokes the method with that tag. If isTagEnabled itself throws, a RuntimeException
        // cause is rethrown as is and any other cause is wrapped. Any other failure, such as a
        // missing field or method, is swallowed and the function returns false. A failed lookup
        // leaves the method null, so the next call tries again.
        try {
                if (isTagEnabledMethod == null) {
                        traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                        isTagEnabledMethod =
                                Trace::class.java.getMethod("isTagEnabled", Long::class.java)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
        } catch (e: Exception) {
                if (e is InvocationTargetException) {
                        val cause = e.cause
                        if (cause is RuntimeException) {
                                throw cause
                        }
                        throw RuntimeException(cause)
                }
        }

        return false
}

/**
 * Checks if two epoch times are the same Day
 * @param epochSec0 first epoch/timestamp to compare
 * @param epochSec1 second epoch/timestamp to compare
 * @return Boolean true if the same day, false otherwise
 */
fun isSameDay(epochSec0: Long, epochSec1: Long): Boolean {
        // Both times are taken in seconds and split into year, month and day of month in the
        // default time zone. So two instants can fall on the same day in one zone and not in
        // another.
        val calendar0: Calendar = Calendar.getInstance().apply { timeInMillis = epochSec0 * 1000 }
        val calendar1: Calendar = Calendar.getInstance().apply { timeInMillis = epochSec1 * 1000 }
        return (
                calendar1[Calendar.YEAR] == calendar0[Calendar.YEAR] &&
                        calendar1[Calendar.MONTH] == calendar0[Calendar.MONTH] &&
                        calendar1[Calendar.DATE] == calendar0[Calendar.DATE]
                )
}

/**
 * Checks if given epoch time is today
 * @param epochMillis epoch/timestamp in milliseconds to compare
 * @return Boolean true if the same day, false otherwise
 */
fun isToday(epochMillis: Long): Boolean {
        // Unlike isSameDay, this takes milliseconds. It compares against the current time in the
        // default time zone.
        val calendar0: Calendar = Calendar.getInstance().apply { timeInMillis = epochMillis }
        val calendar1: Calendar = Calendar.getInstance()
        return (
                calendar1[Calendar.YEAR] == calendar0[Calendar.YEAR] &&
                        calendar1[Calendar.MONTH] == calendar0[Calendar.MONTH] &&
                        calendar1[Calendar.DATE] == calendar0[Calendar.DATE]
                )
}

/**
 * Registers a [LifecycleScopeRestarter] that runs [block] within the [jobsLifetime] events
 * until [unsubscribeOn] is reached.
 */
fun Lifecycle.launchOnly(
        jobsLifetime: ClosedRange<Lifecycle.Event> = Lifecycle.Event.ON_START..Lifecycle.Event.ON_STOP,
        unsubscribeOn: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
        scope: CoroutineScope = coroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
) {
        // By default, block runs between ON_START and ON_STOP. Lifecycle.Event is an enum, so the
        // range holds every event whose ordinal lies between the two ends, which includes
        // ON_RESUME and ON_PAUSE. This function keeps no handle to the observer after adding it.
        val recreatingScope = LifecycleScopeRestarter(
                jobsLifetime,
                unsubscribeOn,
                scope,
                context,
                start,
                block
        )
        addObserver(recreatingScope)
}
