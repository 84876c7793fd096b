/*
 * RecyclerView adapter that shows a fixed list of CarouselItems, one inflated item_carousel_image
 * row per item. Each view holder looks up its text and image views once, when it is created.
 * Binding then copies the item at the given position into those views, and the row count always
 * equals the list size.
 */
package app.billing.subscription.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.subscription.carousel.model.CarouselItem
import app.shred.android.R

class CarouselAdapter(private val items: List<CarouselItem>) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These non-null assertions throw when the holder is created if the row layout lacks
         * either id.
         */
        val textView: TextView = itemView.findViewById<TextView>(R.id.tv_carousel)!!
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_carousel)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        // Passing the parent with attachToRoot false gives the row its layout params but leaves
        // attaching it to RecyclerView.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_image, parent, false)
        return CarouselViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val item = items[position]

        holder.textView.text = item.text
        holder.imageView.setImageResource(item.imageRes)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
