/*
 * Follower list input; Refresh is its only event and carries no data.
 */
package profile.follow

import app.shred.android.common.event.Event

sealed class FollowersEvent : Event {

    object Refresh : FollowersEvent()

}
