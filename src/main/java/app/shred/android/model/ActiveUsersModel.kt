/*
 * Holds an optional user count as text and a nullable list of nullable string pairs.
 */
package app.shred.android.model

data class ActiveUsersModel(
    val count: String?,
    val list: List<Pair<String, String>?>?
)
