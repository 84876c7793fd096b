/*
 * Followings list input; Retry is its only event and carries no data.
 */
package profile.follow

import app.shred.android.common.event.Event

sealed class FollowingsEvent : Event {

    object Retry : FollowingsEvent()

}
