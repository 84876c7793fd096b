/*
 * Shows a quick-selection list with two row kinds: recommended rows, which play a looping
 * background video, and equipment rows with a name and an image. submitItems replaces the whole
 * list, puts recommended models first and redraws everything. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must agree on view type 0 for recommended rows and 1 for all others. Clicks
 * on either row kind pass the bound model to the single onItemSelected callback.
 */
package app.shred.android.feature.workout.session.quickselection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.feature.workout.presentation.pages.QuickSelectionUiModel
import app.shred.android.util.loadBundlesUrl
import app.shred.android.util.setMediaUrl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

class QuickSelectionAdapter(
    private val exoPlayer: SimpleExoPlayer,
    private val type: ExerciseType,
    private val onItemSelected: (QuickSelectionUiModel) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, but submitItems is the path that keeps the order and refreshes the view.
     */
    val items = mutableListOf<QuickSelectionUiModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This mapping must match onCreateViewHolder, or the casts in onBindViewHolder throw
     * ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is QuickSelectionUiModel.RecommendedUiModel) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder casts are safe only because each holder was created from the same type test
        // through getItemViewType.
        if (item is QuickSelectionUiModel.RecommendedUiModel) {
            (holder as RecommendedViewHolder).bind(item as QuickSelectionUiModel.RecommendedUiModel, onItemSelected)
        } else {
            (holder as EquipmentViewHolder).bind(item as QuickSelectionUiModel.EquipmentUiModel, onItemSelected)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType == 0) {
            true -> { RecommendedViewHolder(exoPlayer, type, layoutInflater, parent) }
            false -> { EquipmentViewHolder(layoutInflater, parent) }
        }
    }

    fun submitItems(newItems: List<QuickSelectionUiModel>) {
        items.clear()
        // sortedWith is stable, so models of the same kind keep their input order. For example,
        // [Equip A, Recommended, Equip B] becomes [Recommended, Equip A, Equip B].
        items.addAll(newItems.sortedWith(RecommendedFirstComparator()))
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    class RecommendedViewHolder(
        private val exoPlayer: SimpleExoPlayer,
        private val type: ExerciseType,
        inflater: LayoutInflater,
        parent: ViewGroup
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.item_quick_selection_header, parent, false)
        ) {

        /**
         * Looked up once per holder, while recommendedText is looked up again on every bind.
         */
        private val videoView: PlayerView = itemView.findViewById<PlayerView>(R.id.background_video)!!

        fun bind(
            item: QuickSelectionUiModel.RecommendedUiModel,
            onItemSelected: (QuickSelectionUiModel) -> Unit
        ) {
            val recommendedText: TextView = itemView.findViewById<TextView>(R.id.recommended_text)!!
            // The when is exhaustive over the sealed ExerciseType, so a new subtype forces a new
            // colour case here.
            val textColor = when (type) {
                ExerciseType.CardioType -> recommendedText.context.getColor(R.color.cardio_blue)
                ExerciseType.HiitType -> recommendedText.context.getColor(R.color.hiit_green)
            }
            recommendedText.setTextColor(textColor)

            val videoUrl = item.videoUrl
            // Without a URL the player is left unattached and no video plays.
            if (videoUrl != null) {
                exoPlayer.setMediaUrl(videoUrl)
                exoPlayer.setRepeatMode(2)
                videoView.apply {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    // The adapter shares one player, so every recommended bind resets its media
                    // and attaches it to this holder's view.
                    player = exoPlayer
                    player?.prepare()
                    player?.play()
                }
            }

            val onOptionClickListener = RecommendedClickListener(
                onItemSelected,
                item
            )
            itemView.setOnClickListener(onOptionClickListener)
        }

    }

    class EquipmentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(R.layout.item_quick_selection, parent, false)
        ) {

        fun bind(
            item: QuickSelectionUiModel.EquipmentUiModel,
            onItemSelected: (QuickSelectionUiModel) -> Unit
        ) {
            // Load image
            val backgroundImage: ImageView = itemView.findViewById<ImageView>(R.id.background_image)!!
            val titleText: TextView = itemView.findViewById<TextView>(R.id.title_text)!!

            titleText.text = item.uiName
            val imagePath = item.imagePath
            // With a null path the image view keeps whatever it showed before, which can happen
            // with recycled rows.
            if (imagePath != null) {
                backgroundImage.loadBundlesUrl("equipment/", imagePath)
            }
            val onOptionClickListener = EquipmentClickListener(
                onItemSelected,
                item
            )
            itemView.setOnClickListener(onOptionClickListener)
        }

    }

    // Sorts recommended items before all others
    class RecommendedFirstComparator: Comparator<QuickSelectionUiModel> {
        override fun compare(
            left: QuickSelectionUiModel,
            right: QuickSelectionUiModel
        ): Int {
            val leftIsRecommended = left is QuickSelectionUiModel.RecommendedUiModel
            val rightIsRecommended = right is QuickSelectionUiModel.RecommendedUiModel
            // The arguments are reversed so that recommended sorts first. For a recommended left
            // and a plain right, compareValues(false, true) returns -1, so left comes first; two
            // models of the same kind compare as 0.
            return compareValues(rightIsRecommended, leftIsRecommended)
        }

    }

}
