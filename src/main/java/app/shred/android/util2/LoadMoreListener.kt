package app.shred.android.util2

/**
 * Callback that EndlessScrollListener invokes when scrolling nears the list's end.
 */
interface LoadMoreListener {
    fun onLoadMore()
}
