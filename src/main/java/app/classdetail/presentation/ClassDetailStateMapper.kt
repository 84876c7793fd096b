/*
 * Maps a ready detail state to a copy that has its async section cleared and every other field
 * unchanged. It must never be given the loading state.
 */
package app.classdetail.presentation

object ClassDetailStateMapper : (ClassDetailState) -> ClassDetailState {
    override fun invoke(input: ClassDetailState) = when (input) {
        // error throws an IllegalStateException that names the state, for example "Should not be
        // in Loading".
        ClassDetailState.Loading -> error("Should not be in ${input::class.simpleName}")
        is ClassDetailState.UiState -> {
            val uiState = input
            // Example: a state whose async part shows a user's photo and name comes back
            // identical, except that async is null.
            ClassDetailState.UiState(
                classDetailUiModel = ClassDetailUiModel(
                    colorHexString = uiState.classDetailUiModel.colorHexString,
                    classPreviewVideoUrl = uiState.classDetailUiModel.classPreviewVideoUrl,
                    async = null,
                    classDescription = uiState.classDetailUiModel.classDescription,
                    classType = uiState.classDetailUiModel.classType,
                    classOverviewList = uiState.classDetailUiModel.classOverviewList,
                    caloriesBurned = uiState.classDetailUiModel.caloriesBurned,
                    avgRating = uiState.classDetailUiModel.avgRating,
                    equipmentNeeded = uiState.classDetailUiModel.equipmentNeeded,
                    classDuration = uiState.classDetailUiModel.classDuration,
                    classSaved = uiState.classDetailUiModel.classSaved
                )
            )
        }
    }
}
