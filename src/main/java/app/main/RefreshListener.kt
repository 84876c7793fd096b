/*
 * Pull-to-refresh restart: resets the endless-scroll counters and clears the cursor before
 * fetching, so the notifications observer replaces the list instead of appending.
 */
package app.main

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.shred.android.ui.main.MainActivity

class RefreshListener(
    private val activity: MainActivity,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val endlessScrollListener = activity.endlessScrollListener
        endlessScrollListener.previousItemCount = 0
        endlessScrollListener.loading = false
        activity.viewModel.notificationCursor = null
        activity.viewModel.fetchNotifications()
    }
}
