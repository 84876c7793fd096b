package app.shred.android.util

import android.view.Gravity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import app.profile.followers.FollowerModel
import app.shred.android.feature.profile.followers.data.api.FollowerResponse
import app.shred.android.ui.main.MainActivity
import app.workout.model.CompletedWorkoutModel
import completed.workout.response.CompletedWorkoutInfoResponse

/** A follower or followed user as the followers lists show it; absent optional fields become empty. */
fun FollowerResponse.toFollowerModel(): FollowerModel =
    FollowerModel(
        firstName = firstName,
        lastName = lastName ?: "",
        username = username ?: "",
        avatar = avatar ?: "",
        isPrivate = isPrivate,
        showFullName = showFullName
    )

/** A completed workout of the profile's recent list; the workout's name becomes its title and the first media's its picture. */
fun CompletedWorkoutInfoResponse.toModel(): CompletedWorkoutModel =
    CompletedWorkoutModel(
        id = id,
        type = type,
        date = date,
        duration = duration,
        workoutName = workout?.name,
        totalExercisesCompleted = totalExercisesCompleted,
        media = media?.firstOrNull()?.url,
        caloriesBurned = caloriesBurned
    )

/** Makes a screen's own toolbar the main screen's: its navigation button opens the drawer. */
fun MainActivity.setToolbar(toolbar: Toolbar) {
    toolbar.navigationIcon = DrawerArrowDrawable(toolbar.context)
    toolbar.setNavigationOnClickListener { binding?.primaryDrawer?.openDrawer(Gravity.START) }
}
