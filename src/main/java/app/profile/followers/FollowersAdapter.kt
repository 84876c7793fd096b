/*
 * Shows a list of FollowerModel rows in a RecyclerView. It inflates item_followers rows and binds
 * each follower's first name and a circle-cropped avatar loaded through Glide. Callers set items
 * to supply the data, and the adapter reads that list on every count and bind.
 */
package app.profile.followers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class FollowersAdapter :
    RecyclerView.Adapter<FollowersAdapter.ViewHolder>() {

    /**
     * A null list means no data yet and shows zero rows, the same as an empty list.
     */
    var items: List<FollowerModel>? = null
    override fun getItemCount(): Int = items?.size ?: 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.get(position)?.let {
            holder.nameView.text = it.firstName
            // Avatar paths are relative to the API host and shown circle-cropped
            Glide.with(holder.avatarView.context)
                .load("https://api.app.example${it.avatar}")
                .apply(RequestOptions().circleCrop())
                .into(holder.avatarView)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_followers, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The !! makes holder creation throw at once if the layout lacks this view, rather than
         * failing later during binding.
         */
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val avatarView: ImageView = itemView.findViewById<ImageView>(R.id.ic_profile)!!
    }
}
