/*
 * Starts a header's video once the watched view reports a layout, and acts at most once for each
 * time it is registered.
 */
package app.main.quick.injection.adapter

import android.view.View

class VideoLayoutChangeListener(
    private val viewHolder: EquipmentAdapter.HeaderViewHolder,
    private val videoPath: String?
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself first so that later layouts of the same view do not restart
        // the video.
        v.removeOnLayoutChangeListener(this) // Remove the listener after run
        // When the path is null, the listener only detaches itself and plays nothing.
        if (videoPath != null) {
            viewHolder.videoView.setVideo(videoPath)
            viewHolder.videoView.playVideo()
        }
    }
}
