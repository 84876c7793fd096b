/*
 * Lists training setting choices under sticky section headers. Each ListItem's viewType picks the
 * row: 1 is a header and anything else a clickable text row. The same flag tells
 * StickyHeaderDecoration which positions head a section and which header to pin. Clicks pass the
 * item's value to onItemClick.
 */
package app.shred.android.feature.accountSettings.handlers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.R
import app.ui.stickyheader.StickyHeaderDecoration

class TrainingSettingsAdapter @JvmOverloads constructor(
  private var items: List<ListItem<Int>>,
  val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderDecoration.HeaderAdapter {

  override fun getItemViewType(position: Int): Int = items[position].viewType

  /**
   * Fills the pinned header view with the title of the header that getHeaderPosition found.
   */
  override fun bindHeader(itemView: View, headerPosition: Int) {
    val headerText = itemView?.findViewById<TextView>(R.id.header_text)
    headerText?.text = itemView?.context?.getString(items[headerPosition].titleRes)
  }

  override fun getHeaderLayoutRes(headerPosition: Int): Int {
    return R.layout.item_training_header
  }

  override fun isHeaderPosition(position: Int): Boolean {
    if (items[position].viewType == 1) {
      return true
    } else {
      return false
    }
  }

  /**
   * Walks back to the nearest header at or above itemPosition. With view types [1,0,0,1,0],
   * position 2 gives 0 and position 4 gives 3; if no header comes before, 0 is returned even when
   * item 0 is not a header.
   */
  override fun getHeaderPosition(itemPosition: Int): Int {
    var currentPosition = itemPosition
    while (!isHeaderPosition(currentPosition)) {
      currentPosition -= 1
      if (currentPosition < 0) {
        currentPosition = 0
        break
      }
    }
    return currentPosition
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val viewHolder = when (viewType) {
      1 -> {
        val view = LayoutInflater.from(parent.context).inflate(
          R.layout.item_training_header, parent, false)
        HeaderViewHolder(view)
      }
      else -> {
        val view = LayoutInflater.from(parent.context).inflate(
          R.layout.item_simple_text, parent, false)
        ItemViewHolder(view)
      }
    }
    return viewHolder
  }

  /**
   * Header rows only get their title; item rows also get a click listener.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    if (viewHolder is ItemViewHolder) {
      val item = items[position]
      viewHolder.titleView.text = viewHolder.itemView.context.getString(item.titleRes)
      // Reads the list at click time, using the position captured at bind.
      viewHolder.itemView.setOnClickListener {
        onItemClick(items[position].value)
      }
    } else if (viewHolder is HeaderViewHolder) {
      val item = items[position]
      viewHolder.titleView.text = viewHolder.itemView.context.getString(item.titleRes)
    }
  }

  class ItemViewHolder @JvmOverloads constructor(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById<TextView>(R.id.text)!!
  }

  class HeaderViewHolder @JvmOverloads constructor(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById<TextView>(R.id.header_text)!!
  }

  /**
   * titleRes is passed to getString, so in practice it must be a string resource id.
   */
  class ListItem<T> constructor(
    val value: Int,
    val titleRes: T,
    val viewType: Int
  )

  companion object {
  }
}
