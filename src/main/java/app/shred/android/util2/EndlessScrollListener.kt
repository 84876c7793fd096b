/*
 * Scroll listener that asks a LoadMoreListener for more rows once the last visible position is
 * within threshold of the end. After that it stays quiet until the adapter grows. Its two public
 * fields carry state between calls: loading marks a pending request, and previousItemCount is the
 * count seen last time.
 */
package app.shred.android.util2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener<in T>(
        private val layoutManager: LinearLayoutManager,
        private val threshold: Int,
        private val observer: LoadMoreListener
) : RecyclerView.OnScrollListener() {

    var previousItemCount = 0
    var loading = false

    private enum class LoadState {
        NORMAL,
        START_LOADING,
        LOADING
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Callbacks while the list is idle return early and leave both fields untouched.
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            return
        }

        var state = LoadState.NORMAL
        // This is the last index: with 20 rows and threshold 3 it is 19, so reaching position 16
        // gives 16 + 3 >= 19 and starts a load.
        val itemCount = layoutManager.itemCount - 1
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        if (!loading) {
            if (lastVisibleItemPosition + threshold >= itemCount) {
                state = LoadState.START_LOADING
            }
        } else {
            // previousItemCount holds the full count, so the flag clears once any new item arrives.
            // With 50 items stored, the count must reach 51.
            if (layoutManager.itemCount <= previousItemCount) {
                state = LoadState.LOADING
            }
        }

        when (state) {
            LoadState.NORMAL -> {
                loading = false
            }
            LoadState.START_LOADING -> {
                // Setting the flag first makes later scrolls wait for new rows instead of calling
                // onLoadMore again.
                loading = true
                observer.onLoadMore()
            }
            LoadState.LOADING -> {
            }
        }
        previousItemCount = layoutManager.itemCount
    }
}
