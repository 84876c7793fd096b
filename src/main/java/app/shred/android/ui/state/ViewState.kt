/*
 * Closed set of view states: loading or error, neither carrying data.
 */
package app.shred.android.ui.state

sealed class ViewState {
    object LoadingState : ViewState()
    object ErrorState : ViewState()
}
