package app.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowLooper

/** Lays the list out on a tall screen and returns the view of its row at [position]. */
fun RecyclerView.rowAt(position: Int): View {
    measure(0, 0)
    layout(0, 0, 1080, 4000)
    ShadowLooper.idleMainLooper()
    return findViewHolderForAdapterPosition(position)!!.itemView
}
