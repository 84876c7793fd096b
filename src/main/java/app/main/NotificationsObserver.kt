/*
 * Fills the notifications list from one-shot Resource events and switches between the list and an
 * empty state. A null notificationCursor marks a fresh load that replaces the items; otherwise new
 * items are appended, and the last item's id becomes the next cursor. It also stops the
 * swipe-refresh spinner, pairing with RefreshListener, which clears the cursor before refetching.
 */
package app.main

import android.view.View
import androidx.lifecycle.Observer
import app.notification.model.NotificationItem
import app.shred.android.util.event.Resource
import app.shred.android.ui.main.MainActivity

class NotificationsObserver<T>(
    private val activity: MainActivity,
) : Observer<T> {
    /**
     * Every event is cast to Resource whatever T is; an already consumed event is ignored so the
     * same event is not applied twice.
     */
    override fun onChanged(event: T) {
        (event as Resource<*>).let { out ->
            if (out.consumed) return

            out.consume()?.let {
                val adapter = activity.notificationsAdapter
                val notifications = out.data as List<NotificationItem>?
                // A missing cursor means the list is loaded from the start.
                if (activity.viewModel.notificationCursor == null) {
                    adapter.items.clear()
                }
                if (notifications != null) {
                    adapter.items.addAll(notifications)
                }
                adapter.notifyDataSetChanged()

                // An empty list leaves the cursor null, so the next update reloads from the start.
                val lastItem = activity.notificationsAdapter.items.lastOrNull()
                activity.viewModel.notificationCursor = lastItem?.id
                activity.binding!!.swipeRefresh.isRefreshing = false

                if (activity.notificationsAdapter.items.isNullOrEmpty()) {
                    activity.binding!!.notificationsText.visibility = View.GONE
                    activity.binding!!.notificationsRecyclerView.visibility = View.GONE
                    activity.binding!!.emptyStateLayout.emptyStateContainerView.visibility = View.VISIBLE
                } else {
                    activity.binding!!.notificationsText.visibility = View.VISIBLE
                    activity.binding!!.notificationsRecyclerView.visibility = View.VISIBLE
                    activity.binding!!.emptyStateLayout.emptyStateContainerView.visibility = View.GONE
                }
            }
        }
    }
}
