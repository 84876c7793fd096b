package app.shred.android.feature.workout.domain

/**
 * Training style of a workout. Sealed, so a when over the styles needs no else branch and a new
 * style fails to compile until every mapping handles it.
 */
sealed class WorkoutStyle {
    object Beginner : WorkoutStyle()

    sealed class BodyWeightStyle : WorkoutStyle() {
        object BodyWeight : BodyWeightStyle()
        object BodyWeightBasic : BodyWeightStyle()
        object BodyWeightAthlete : BodyWeightStyle()
        object BodyWeightBand : BodyWeightStyle()
        object BodyWeightKettle : BodyWeightStyle()
        object BodyWeightDumbbell : BodyWeightStyle()
        object BodyWeightLeanX : BodyWeightStyle()
    }

    sealed class GymStyle : WorkoutStyle() {
        object Basic : GymStyle()
        object GymStandard : GymStyle()
        object GymAthlete : GymStyle()
        object LeanX : GymStyle()
        object CrossShred : GymStyle()
        object Tone : GymStyle()
        object BulkShred : GymStyle()
        object LongCardio : GymStyle()
        object LongCardioBasic : GymStyle()
        object LongCardioBurn : GymStyle()
        object LongCardioHardcore : GymStyle()
    }
}
