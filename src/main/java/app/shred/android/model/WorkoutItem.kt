/*
 * Builds a serializable workout list entry from several sources: explicit fields, a v2 detail
 * response, a tracking WorkoutDetail, or a WorkoutPath. Each constructor fills a different subset
 * of the mutable fields and leaves the rest at their defaults. Identity is the id alone, so
 * equality and hashing ignore title, progress and flags. The cardio flags come from trainingType
 * through isCardioWorkout, so any constructor that derives them must assign trainingType first.
 * muscleSplits, read by both muscle helpers, stays null unless a constructor copies it from its
 * source.
 */
package app.shred.android.model

import app.shred.android.data.api.enums.TrainingType
import app.shred.android.data.api.enums.WorkoutType
import app.shred.android.data.api.response.v2.WorkoutDetailResponse
import app.shred.android.data.api.response.v2.toWorkout
import app.shred.android.data.entity.MuscleSplit
import app.shred.android.data.entity.WorkoutPath
import app.shred.android.data.entity.getLocalizedName
import app.shred.android.data.entity.toLegacyModel
import app.shred.model.tracking.WorkoutDetail
import java.io.Serializable

class WorkoutItem : Serializable {
    var id: Int = 0
    var title: String = ""

    var progress = 0

    var workoutNum: String? = null
    var workoutNumber: Int = 0
    var trainingType: TrainingType? = null
    var isCompleted: Boolean = false
    var isExercise: Boolean = false
    var isMuscle: Boolean = false
    var isCardio: Boolean = false
    var muscleSplits: List<MuscleSplit>? = null
    var workoutTypeEnum: WorkoutType? = null

    fun appendMusclesNames(): String {
        // Names are joined with a bare comma and a null name becomes empty, so Chest, null, Back
        // gives "Chest,,Back"; a null list gives "".
        return muscleSplits?.joinToString(",") { it.name ?: "" } ?: ""
    }

    /**
     * Leaves id at 0, so every item made this way equals every other one made this way.
     */
    constructor(title: String, workoutNum: String?) {
        this.title = title
        this.workoutNum = workoutNum
    }

    constructor(
        id: Int,
        title: String,
        workoutNumber: Int,
        trainingType: TrainingType?
    ) {
        this.id = id
        this.title = title
        // Keeps the text and numeric forms in step, e.g. 3 gives "3".
        this.workoutNum = workoutNumber.toString()
        this.workoutNumber = workoutNumber
        this.trainingType = trainingType
    }

    /**
     * workoutNum stays null here, and title falls back to "" when no localized name is found.
     */
    constructor(workoutR: WorkoutDetailResponse) {
        val w = workoutR.toWorkout()
        id = w.id
        title = w.getLocalizedName(w.displayName) ?: ""
        isCompleted = false
        workoutNumber = 0
        // Must precede the flag lines below, which read isCardioWorkout and so depend on
        // trainingType.
        trainingType = workoutR.level
        isExercise = !isCardioWorkout
        isMuscle = !isCardioWorkout
        isCardio = isCardioWorkout

        muscleSplits = w.muscleSplit
        workoutTypeEnum = workoutR.workoutType
    }

    constructor(workout: WorkoutDetail, workoutNumber: Int) {
        id = workout.id
        title = workout.displayName ?: ""
        isCompleted = false
        this.workoutNumber = workoutNumber
        workoutNum = workoutNumber.toString()
        trainingType = TrainingType.styleToTrainingType(workout.style)
        isExercise = !isCardioWorkout
        isMuscle = !isCardioWorkout
        isCardio = isCardioWorkout

        // Each split is converted to the legacy model and tagged with this workout's id.
        muscleSplits = workout.muscleSplit.map { it.toLegacyModel(workout.id) }
        workoutTypeEnum = WorkoutType.fromWorkoutTypeDomainModel(workout.workoutType)
    }

    override fun equals(obj: Any?): Boolean {
        return obj is WorkoutItem && this.id == obj.id
    }

    // Consistent with equals, which compares by id only
    override fun hashCode(): Int {
        return id
    }

    /**
     * Compares every pair of splits with isSameMuscle and stops at the first match; null or empty
     * splits on either side give false.
     */
    fun hasSimilarMuscleGroup(workoutItem: WorkoutItem): Boolean {
        if (workoutItem.muscleSplits == null) return false
        if (this.muscleSplits.isNullOrEmpty() || workoutItem.muscleSplits.isNullOrEmpty()) return false

        for (thisMuscle in this.muscleSplits!!) {
            for (otherMuscle in workoutItem.muscleSplits!!) {
                if (thisMuscle.isSameMuscle(otherMuscle))
                    return true
            }
        }
        return false
    }

    /**
     * A null trainingType counts as not cardio.
     */
    val isCardioWorkout: Boolean
        get() = trainingType?.let { TrainingType.isCardioTraining(it) } ?: false

    /**
     * trainingType is never set here, so isCardioWorkout reads false even though all three flags
     * are forced true; workoutNum stays null.
     */
    constructor(workoutPath: WorkoutPath) {
        id = workoutPath.workout.id
        title = workoutPath.workout.getLocalizedName()
        isCompleted = false
        workoutNumber = workoutPath.workoutNumber
        isExercise = true
        isMuscle = true
        isCardio = true

        muscleSplits = workoutPath.workout.muscleSplit
    }

    constructor(workoutPath: WorkoutPath, workoutNumText: String) {
        id = workoutPath.workout.id
        title = workoutPath.workout.getLocalizedName()
        isCompleted = false
        this.workoutNumber = workoutPath.workoutNumber
        // The label text is taken as given and is not derived from workoutNumber.
        workoutNum = workoutNumText
        isExercise = true
        isMuscle = true
        isCardio = true

        muscleSplits = workoutPath.workout.muscleSplit
    }
}
