package shred.base.core.repository.content.type

/**
 * The kind of quick workout whose equipment is listed; label is the `type` the equipment endpoint
 * takes (the same names as the workout types).
 */
enum class ExerciseType(val label: String) {
    HIIT("Shred"),
    CARDIO("Cardio Shred")
}
