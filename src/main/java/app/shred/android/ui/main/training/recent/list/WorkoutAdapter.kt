/*
 * Binds workout cards whose layout depends on position. Slot 0 is a completed card when its item
 * is completed and a header otherwise; slot 1 is the recommended workout with progress and play
 * controls; later slots are upcoming workouts. Card widths come from the public width fields,
 * applied only when a holder is created. Clicks go through small listener classes that forward to
 * the WorkoutListener given here, which each interactive holder keeps. The caller fills items and
 * sets paused, and must refresh the list itself after changing them.
 */
package app.shred.android.ui.main.training.recent.list

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.shred.android.model.WorkoutItem
import unnamed.RecommendedWorkoutClickListener

class WorkoutAdapter(private val listener: WorkoutListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type ids; the header uses 0, which has no named constant.
     */
    private val completedType = 1
    private val recommendedType = 2
    private val itemType = 3

    /**
     * Backing list read by count, type and bind; an item's position decides its card role, so
     * order matters.
     */
    val items = ArrayList<WorkoutItem>()

    /**
     * Pixel widths forced onto each card type at creation; set them before the first layout, since
     * later changes leave existing holders at the old width.
     */
    var recommendedWidth = 0
    var headerWidth = 0
    var completedWidth = 0
    var itemWidth = 0

    /**
     * Read on each bind of the recommended card, so a change shows only after that card is
     * rebound.
     */
    var paused = false

    override fun getItemCount(): Int = items.size

    /**
     * Example: five items with item 0 not completed give types 0, 2, 3, 3, 3; if item 0 is
     * completed, the first type becomes 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            if (items[position].isCompleted)
                completedType
            else
                0
        } else {
            if (position == 1)
                recommendedType
            else
                itemType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches set views for both states of each flag, because recycled holders keep values
        // from their previous item.
        val item = items[position]
        when (holder) {
            is RecommendedViewHolder -> {
                val paused = paused

                holder.title.text = item.title

                val start = holder.itemView.context.getString(R.string.workout_num, item.workoutNum)
                // The subtitle is the workout number, plus " - " and the upper-cased paused label
                // while paused.
                holder.text.text = "$start${if (paused) " - ${holder.itemView.context.getString(R.string.paused).uppercase()}" else ""}"

                if (paused) {
                    holder.resumeText.visibility = View.VISIBLE
                } else {
                    holder.resumeText.visibility = View.GONE
                }

                holder.progressBar.progress = item.progress

                holder.progressText.text =
                        holder.itemView.context.getString(R.string.workout_progress, item.progress)

                // Only exactly 100 selects the orange progress drawable.
                if (item.progress == 100) {
                    holder.progressBar.progressDrawable =
                            holder.itemView.resources.getDrawable(R.drawable.progressbar_horizontal_orange, null)
                } else {
                    holder.progressBar.progressDrawable =
                            holder.itemView.resources.getDrawable(R.drawable.progressbar_horizontal, null)
                }

                val ctx = holder.itemView.context
                // Orange icons and the default subtitle color are applied first and then
                // overridden for cardio, so a recycled holder does not keep another item's cardio
                // tint.
                var textColor = ContextCompat.getColor(ctx, R.color.exercise_orange)
                holder.itemWorkout.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.ic_play_list_orange))
                holder.itemInfo.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.dots_list))
                holder.resumeText.setTextColor(textColor)
                holder.text.setTextColor(holder.defaultTextColors)

                if (item.isCardioWorkout) {
                    textColor = holder.itemView.context.getColor(R.color.cardio_blue)
                    holder.itemWorkout.setImageDrawable(holder.itemWorkout.context.getDrawable(R.drawable.ic_play_list_blue))
                    holder.itemInfo.setImageDrawable(holder.itemView.context.getDrawable(R.drawable.dots_list_cardio))
                    holder.text.setTextColor(textColor)
                    holder.resumeText.setTextColor(textColor)
                }

                // Listeners are rebuilt on each bind so they refer to the item now shown; the
                // progress text and info icon differ only in the first argument.
                holder.progressText.setOnClickListener(
                        RecommendedWorkoutClickListener(
                                0,
                                holder,
                                item
                        )
                )
                holder.itemInfo.setOnClickListener(
                        RecommendedWorkoutClickListener(
                                1,
                                holder,
                                item
                        )
                )
                holder.itemWorkout.setOnClickListener(StartWorkoutClickListener(holder, item))
                holder.settingsButton.setOnClickListener(SettingsClickListener(holder))
            }
            is ItemViewHolder -> {
                holder.title.text = item.title
                // Position 2, the first card after the recommended one, is labelled up next and
                // activated; later cards are marked upcoming.
                if (position == 2) {
                    holder.bottomText.setText(R.string.up_next)
                    holder.bottomText.isActivated = true
                } else {
                    holder.bottomText.setText(R.string.upcoming_battle)
                    holder.bottomText.isActivated = false
                }

                if (item.isMuscle) {
                    holder.muscleShred.visibility = View.VISIBLE
                } else {
                    holder.muscleShred.visibility = View.GONE
                }

                if (item.isCardio) {
                    holder.cardioShred.visibility = View.VISIBLE
                } else {
                    holder.cardioShred.visibility = View.GONE
                }

                holder.itemView.setOnClickListener(ItemClickListener(holder, item))
            }
            is CompletedViewHolder -> {
                holder.title.text = item.title
                // Numbers of 1 or lower show as 1; e.g. 0 → 1, 1 → 1, 5 → 5.
                val completed = if (item.workoutNumber - 1 <= 0) 1 else item.workoutNumber
                holder.bottomText.text = holder.itemView.context.getString(R.string.workout_completed, completed.toString())
                if (item.isCardio && item.isMuscle) {
                    holder.cardioShred.visibility = View.VISIBLE
                    holder.muscleShred.visibility = View.VISIBLE
                    val first = holder.itemView.resources.getString(R.string.with_cardio)
                    val second = holder.itemView.resources.getString(R.string.and_a_shred)
                    val text = SpannableStringBuilder()
                            .append(first)
                            .append(" ")
                            .append(second)
                    // The first span colors the cardio phrase blue; the second colors the space
                    // and the shred phrase green through the end.
                    text.setSpan(ForegroundColorSpan(holder.itemView.resources.getColor(R.color.cardio_blue, null)), 0, first.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    text.setSpan(ForegroundColorSpan(holder.itemView.resources.getColor(R.color.hiit_green, null)), first.length, text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    holder.itemText.text = text
                } else if (item.isCardio) {
                    holder.cardioShred.visibility = View.VISIBLE
                    holder.muscleShred.visibility = View.GONE
                    holder.itemText.setText(R.string.with_cardio)
                    holder.itemText.setTextColor(holder.itemView.resources.getColor(R.color.cardio_blue, null))
                } else if (item.isMuscle) {
                    holder.muscleShred.visibility = View.VISIBLE
                    holder.cardioShred.visibility = View.GONE
                    holder.itemText.setText(R.string.with_shred)
                    holder.itemText.setTextColor(holder.itemView.resources.getColor(R.color.hiit_green, null))
                } else {
                    // With neither flag set, both icons are hidden and an orange prompt is shown.
                    holder.muscleShred.visibility = View.GONE
                    holder.cardioShred.visibility = View.GONE
                    holder.itemText.setText(R.string.try_a_shred_next_time)
                    holder.itemText.setTextColor(holder.itemView.resources.getColor(R.color.exercise_orange, null))
                }
            }
            is HeaderViewHolder -> {
                holder.title.text = item.title
                holder.text.text = item.workoutNum
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 builds the header; any type not matched below falls back to the regular item
        // card.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_workout_header, parent, false)
            view.layoutParams.width = headerWidth
            HeaderViewHolder(view)
        } else if (viewType == completedType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_workout_completed, parent, false)
            view.layoutParams.width = completedWidth
            CompletedViewHolder(view)
        } else if (viewType == recommendedType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_workout_recomended, parent, false)
            view.layoutParams.width = recommendedWidth
            RecommendedViewHolder(view, listener)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_workout, parent, false)
            view.layoutParams.width = itemWidth
            ItemViewHolder(view, listener)
        }
    }

    /**
     * Holds the recommended card's views and the listener its click helpers call.
     */
    class RecommendedViewHolder(view: View, val listener: WorkoutListener) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when an id is absent from the inflated layout, so each layout
         * must keep these ids.
         */
        val title = view.requireViewById<TextView>(R.id.item_title)
        val text = view.requireViewById<TextView>(R.id.item_text)
        /**
         * Captured at creation so each bind can restore the subtitle color after a cardio tint.
         */
        val defaultTextColors = text.textColors

        val progressBar = view.requireViewById<ProgressBar>(R.id.progress_bar)
        val progressText = view.requireViewById<TextView>(R.id.progress_text)

        val itemInfo = view.requireViewById<ImageView>(R.id.item_info)
        val itemWorkout = view.requireViewById<ImageView>(R.id.item_workout)

        val resumeText = view.requireViewById<TextView>(R.id.text_resume)
        val settingsButton = view.requireViewById<ImageView>(R.id.trainingSettingsBtn)
    }

    /**
     * Keeps the listener that ItemClickListener calls.
     */
    class ItemViewHolder(view: View, val listener: WorkoutListener) : RecyclerView.ViewHolder(view) {
        val title = view.requireViewById<TextView>(R.id.item_title)
        val bottomText = view.requireViewById<TextView>(R.id.bottom_text)
        val muscleShred = view.requireViewById<ImageView>(R.id.muscle_shred)
        val cardioShred = view.requireViewById<ImageView>(R.id.cardio_shred)
    }

    /**
     * Completed and header cards hold no listener and get no click handling here.
     */
    class CompletedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.requireViewById<TextView>(R.id.item_title)
        val bottomText = view.requireViewById<TextView>(R.id.bottom_text)
        val muscleShred = view.requireViewById<ImageView>(R.id.muscle_shred)
        val cardioShred = view.requireViewById<ImageView>(R.id.cardio_shred)
        val itemText = view.requireViewById<TextView>(R.id.item_text)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.requireViewById<TextView>(R.id.item_title)
        val text = view.requireViewById<TextView>(R.id.item_text)
    }

}
