/*
 * Maps every path response to a WorkoutPath in the order received; an empty paths list gives an
 * empty list.
 */
package app.shred.android.data.api.response.v2

import app.shred.android.data.entity.WorkoutPath

fun PathsResponse.toListWorkoutPath(): List<WorkoutPath> {
    val listWorkoutPath = mutableListOf<WorkoutPath>()
    for (workoutPathResponse in this.paths) {
        listWorkoutPath.add(workoutPathResponse.toWorkoutPath())
    }
    return listWorkoutPath
}
