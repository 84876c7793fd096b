/*
 * Feeds a RecyclerView with one header row followed by one row for each equipment item. The owner
 * replaces the equipment and videoPath fields and then notifies the adapter, and binding reads
 * those fields at that moment. The header colours its text by quick type, plays the video once its
 * view is laid out and fires the recommended callback on click. Each equipment row shows a name
 * and an optional image and passes its item to the equipment callback.
 */
package app.main.quick.injection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.Equipment
import app.shred.android.model.QuickType
import app.shred.android.ui.views.ExerciseVideoView
import app.shred.android.util.loadBundlesUrl

class EquipmentAdapter(
    private val quickType: QuickType,
    private val onRecommendedClicked: () -> Unit,
    private val onEquipmentClicked: (Equipment) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner replaces this whole list, and the change takes effect only after the adapter is
     * notified.
     */
    var equipment: ArrayList<Equipment> = arrayListOf()
    /**
     * Null leaves the header video unset.
     */
    var videoPath: String? = null

    override fun getItemViewType(position: Int): Int {
        return when {
            isHeaderPosition(position) -> TYPE_HEADER
            else -> TYPE_EQUIPMENT
        }
    }

    /**
     * Data rows are shifted by one for the header, so position 1 binds equipment[0] and position 3
     * binds equipment[2].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderPosition(position)) {
            (holder as HeaderViewHolder).bind(videoPath, quickType, onRecommendedClicked)
            return
        }

        (holder as EquipmentViewHolder).bind(
            equipment[position - 1],
            onEquipmentClicked
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if (viewType == TYPE_HEADER) return HeaderViewHolder(inflater, parent)

        return EquipmentViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        // The header row is counted even when the list is empty: three items give four rows, and
        // no items give one.
        return equipment.size + 1
    }

    /**
     * Only position 0 is the header, and every other position is an equipment row.
     */
    fun isHeaderPosition(position: Int): Boolean = position == 0

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_EQUIPMENT = 1
    }

    class HeaderViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_quick_selection_header, parent, false)) {
        val videoView: ExerciseVideoView = itemView.findViewById<ExerciseVideoView>(R.id.background_video)!!

        fun bind(
            videoPath: String?,
            type: QuickType,
            callback: () -> Unit
        ) {
            val recommendedText = itemView.findViewById<TextView>(R.id.recommended_text)!!

            // Each quick type gives the recommended text its own accent colour.
            when (type) {
                QuickType.CARDIO -> {
                    recommendedText.setTextColor(
                        recommendedText.context.getColor(
                            R.color.cardio_blue
                        )
                    )
                }
                QuickType.HIIT -> {
                    recommendedText.setTextColor(recommendedText.context.getColor(R.color.hiit_green))
                }
            }

            videoView.clearListeners()

            // If the view has not been measured yet or is waiting for a new layout, the video
            // waits until the next layout pass reports the view's bounds.
            if (!videoView.isLaidOut || videoView.isLayoutRequested) {
                // If the view is not laid out or layout is requested, add a layout listener.
                videoView.addOnLayoutChangeListener(VideoLayoutChangeListener(this, videoPath))
            } else { // If the view is already laid out, proceed as usual.
                videoPath?.also {
                    videoView.setVideo(videoPath)
                    videoView.playVideo()
                }
            }

            // A new listener is set on every bind, so a recycled header always calls the callback
            // it was given last.
            itemView.setOnClickListener(RunnableClickListener(callback))
        }
    }

    class EquipmentViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.item_quick_selection, parent, false
        )
    ) {

        fun bind(
            equipment: Equipment,
            callback: (equipment: Equipment) -> Unit
        ) {
            val imageView = itemView.findViewById<ImageView>(R.id.background_image)!!
            val textView = itemView.findViewById<TextView>(R.id.title_text)!!

            textView.text = equipment.uiName

            // The image is loaded only when a path is present, and it is fetched under the
            // equipment folder prefix.
            equipment.imagePath?.also {
                imageView.loadBundlesUrl("equipment/", it)
            }

            // The listener holds this row's item, so a click reports exactly the equipment shown
            // in the row.
            itemView.setOnClickListener(EquipmentClickListener(callback, equipment))
        }
    }
}
