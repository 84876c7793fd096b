package app.shred.android.util2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R

/** A row of a single-choice settings list (item_workout_settings_selection): its label and its check mark. */
class SelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view.findViewById<TextView>(R.id.text)!!
    val checkBox: ImageView = view.findViewById<ImageView>(R.id.checkbox)!!
}
