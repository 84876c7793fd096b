/*
 * Fills the completed-workout screen's active-users line and three avatars from an
 * ActiveUsersModel. It does this only when the count is at least three and a list is present;
 * otherwise the views keep what they showed before.
 */
package app.shred.android.ui.workout.beginnermode.exercise

import androidx.lifecycle.Observer
import app.shred.android.R
import app.shred.android.model.ActiveUsersModel
import app.shred.android.ui.workout.beginnermode.BeginnerModeCompletedWorkoutFragment
import app.shred.android.util.loadUrlCircleCrop

class ActiveUsersObserver(private val fragment: BeginnerModeCompletedWorkoutFragment) :
    Observer<ActiveUsersModel> {
    override fun onChanged(activeUsersModel: ActiveUsersModel) {
        val count = activeUsersModel.count
        // A null count counts as zero, so it never reaches the threshold of three.
        if ((count?.toInt() ?: 0) >= 3) {
            val list = activeUsersModel.list
            if (list != null) {
                // The first three list entries supply the names. The raw count, or empty text when
                // it is null, fills the last placeholder.
                fragment.binding!!.tvActiveUsers.text = fragment.resources.getString(
                    R.string.user_are_workout,
                    list[0]?.first,
                    list[1]?.first,
                    list[2]?.first,
                    activeUsersModel.count ?: ""
                )

                fragment.binding!!.ivAvatar1.loadUrlCircleCrop("avatars/", list[0]?.second ?: "")
                fragment.binding!!.ivAvatar2.loadUrlCircleCrop("avatars/", list[1]?.second ?: "")
                fragment.binding!!.ivAvatar3.loadUrlCircleCrop("avatars/", list[2]?.second ?: "")
            }
        }
    }
}
