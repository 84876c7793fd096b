/*
 * Holds one alternate exercise as read by Gson; toAlternateExercise maps it to an
 * AlternateExercise entity.
 */
package app.shred.android.data.api.response.v2

import com.google.gson.annotations.SerializedName

/**
 * Only id, cover and isBase are declared non-null.
 */
data class AlternatesArrResponse(
	@SerializedName("id")
	val id: Int,

	@SerializedName("displayName")
	val displayName: String?,

	@SerializedName("uiDisplayName")
	val uiDisplayName: String?,

	@SerializedName("cover")
	val cover: String,

	@SerializedName("equipment")
	val equipment: List<String>?,

	@SerializedName("isBase")
	val isBase: Boolean,

	@SerializedName("videoFile")
	val videoFile: String?
)
