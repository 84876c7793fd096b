/*
 * Bundles everything the class detail screen displays, with nested models for the async section
 * and for each overview row.
 */
package app.classdetail.presentation

/**
 * Display values are ready-made strings. async may be null.
 */
data class ClassDetailUiModel(
    val colorHexString: String,
    val classPreviewVideoUrl: String,
    val async: ClassDetailAsyncUiModel?,
    val classDescription: String,
    val classType: String,
    val classOverviewList: List<ClassDetailOverviewUiModel>,
    val caloriesBurned: String,
    val avgRating: String,
    val equipmentNeeded: String,
    val classDuration: String,
    val classSaved: Boolean,
    ) {
    /**
     * Photo URL and name of the user shown in the async section.
     */
    data class ClassDetailAsyncUiModel(
        val userPhotoUrl: String,
        val userName: String
    )
    /**
     * One overview row, made of a title and its length of time text.
     */
    data class ClassDetailOverviewUiModel(
        val title: String,
        val lengthOfTime: String
    )
}
