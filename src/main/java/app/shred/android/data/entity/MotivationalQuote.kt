package app.shred.android.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Row of the MotivationalQuote table (id, text, author), also read from the quotes endpoint. An id
 * of 0 lets the database pick one on insert.
 */
data class MotivationalQuote(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("author")
    var author: String? = null
)
