/*
 * Binds NotificationItem entries to ItemNotificationBinding rows in a RecyclerView. Each row shows
 * the message rendered from HTML, a circle-cropped avatar loaded with Glide, and a relative
 * timestamp. The adapter owns the mutable items list, and callers change it and then notify the
 * adapter themselves.
 */
package app.notification.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.notification.model.NotificationItem
import app.shred.android.R
import app.shred.android.databinding.ItemNotificationBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing the list does not notify the adapter, so the caller has to trigger the refresh.
     */
    val items: MutableList<NotificationItem> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NotificationViewHolder(ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The cast holds because onCreateViewHolder creates only NotificationViewHolder, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationViewHolder).also { holder ->
            items[position].also { item ->
                holder.binding.notificationMessageText.text = Html.fromHtml(item.message)

                // Avatar paths are relative to the API host and shown circle-cropped
                val avatarImage = holder.binding.avatarImage
                Glide.with(avatarImage.context)
                    .load("https://api.workout.example" + item.avatar)
                    .apply(RequestOptions().circleCrop())
                    .into(avatarImage)

                // item.date is read as epoch seconds: it is subtracted from the current time in
                // seconds and multiplied by 1000 for formatting. For example, 7,400 seconds ago
                // gives diffHours 2, diffMinutes 3 and diffDays 0, so the row shows the hours_ago
                // string with 2.
                holder.binding.dateText.text = with(item.date) {
                    val context = holder.binding.root.context
                    val res = context.resources
                    val diff = System.currentTimeMillis() / 1000 - this
                    val diffHours = diff / (60 * 60)
                    val diffMinutes = diff % (60 * 60) / 60
                    val diffSeconds = diff % 60

                    val diffDays = diffHours / 24
                    when {
                        // Branch order matters. 0 to 5 whole minutes, up to 359 seconds, shows
                        // just now. 30 hours gives diffDays 1, which shows yesterday. 6 or more
                        // days falls through to an MM/dd date in the default time zone.
                        diffHours == 0L && diffMinutes in 0..5 -> res.getString(R.string.just_now)
                        diffHours == 0L && diffMinutes > 5 -> res.getString(R.string.minutes_ago, diffMinutes)
                        diffDays == 0L && diffHours > 0 -> res.getString(R.string.hours_ago, diffHours)
                        diffDays == 1L -> res.getString(R.string.yesterday)
                        diffDays in 2..5 -> res.getString(R.string.days_ago, diffDays)
                        else -> {
                            SimpleDateFormat("MM/dd", Locale.getDefault()).apply {
                                timeZone = TimeZone.getDefault()
                            }.format(this * 1000)
                        }
                    }
                }
            }
        }
    }

    class NotificationViewHolder(var binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)
}
