/*
 * Sends a Retry to load more profile content when the user scrolls down to the bottom of the
 * NestedScrollView. While the fragment's isLoading flag is true, no further Retry is sent.
 */
package app.shred.android.injection.profile

import androidx.core.widget.NestedScrollView
import app.profile.state.ProfileEvent
import app.shred.android.feature.profile.ProfileFragment

class ProfileScrollListener(
    private val fragment: ProfileFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // The bottom is reached when scrollY is at least the last child's height minus the
            // view's height; for example, 2000 - 800 gives 1200. The scrollY > oldScrollY check
            // limits this to downward scrolls.
            if ((scrollY >= (
                        v.getChildAt(
                            v.childCount - 1
                        ).measuredHeight - v.measuredHeight
                        )) && scrollY > oldScrollY
            ) {
                if(!fragment.isLoading){
                    fragment.viewModel.actionChannel.tryEmit(ProfileEvent.Retry)
                    fragment.isLoading = true
                }

            }
        }
    }
}
