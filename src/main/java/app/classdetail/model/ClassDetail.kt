/*
 * Extends a Clazz with video, owner, exercise, equipment and rating data; through delegation,
 * every Clazz member is answered by the wrapped clazz.
 */
package app.classdetail.model

import app.feed.model.Clazz

data class ClassDetail(
    val clazz: Clazz,
    val videoUrl: String,
    val previewVideoUrl: String,
    val ownerName: String,
    val ownerAvatar: String?,
    val exerciseTimestamps: List<ExerciseTimestamp>,
    val description: String,
    val caloriesBurned: Int,
    val equipmentList: List<String>,
    val saved: Boolean,
    val avgRating: Float,
    val musicGenreId: Int?
) : Clazz by clazz
