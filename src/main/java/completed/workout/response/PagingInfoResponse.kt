package completed.workout.response

import com.google.gson.annotations.SerializedName

/**
 * Where a page of completed workouts sits: its number (from 1), the number of pages and of
 * completed workouts in all.
 */
data class PagingInfoResponse(
    @SerializedName("current_page") var currentPage: Int = 0,
    @SerializedName("total_pages") var totalPages: Int = 0,
    var total: Int = 0,
)
