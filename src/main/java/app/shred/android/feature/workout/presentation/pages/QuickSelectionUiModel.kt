/*
 * Holds sealed, parcelable item models for quick selection. Equipment items carry a display name
 * and an optional image path. Recommended items carry an optional video URL.
 */
package app.shred.android.feature.workout.presentation.pages

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The id parameter is not stored here. Each subclass keeps it as its own property.
 */
sealed class QuickSelectionUiModel(id: Int, open val name: String) : Parcelable {
    @Parcelize
    data class EquipmentUiModel(
        val id: Int,
        override val name: String,
        val uiName: String,
        val imagePath: String?
    ) : QuickSelectionUiModel(id, name)

    @Parcelize
    data class RecommendedUiModel(
        val id: Int,
        override val name: String,
        val videoUrl: String?
    ) : QuickSelectionUiModel(id, name)
}
