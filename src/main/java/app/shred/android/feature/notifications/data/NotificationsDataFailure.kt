/*
 * Declares a sealed notifications data failure whose only subtype is the NotificationsNotFound
 * object.
 */
package app.shred.android.feature.notifications.data

import app.shred.android.common.error.Failure

sealed class NotificationsDataFailure : Failure.DataFailure() {
    object NotificationsNotFound : NotificationsDataFailure()
}
