package app.shred.android.util2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R

/**
 * Both ids must exist in the item layout, or construction throws a NullPointerException.
 */
class SelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.text)
    val checkBox: ImageView = itemView.findViewById(R.id.checkbox)
}
