/*
 * Item decoration that reserves space under every item except the last and draws a divider
 * drawable into that space. getItemOffsets and onDraw both size their work from the same 4dp
 * padding and the drawable's intrinsic height, and the divider's left edge is placed at the
 * horizontal centre of each item's icon. Each item view must be a ViewGroup that holds an
 * ImageView.
 */
package app.shred.android.feature.workout.presentation.pages.circuit.handlers

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.shred.android.util2.DimensionUtils

/**
 * The drawable supplies the intrinsic height used to reserve space and is also the image that gets
 * drawn.
 */
internal class QuickItemDividerDecoration(
        private val dividerDrawable: Drawable,
) : RecyclerView.ItemDecoration() {

        /**
         * Reserves bottom space equal to the divider's height plus 4dp above and 4dp below it. For
         * example, a 20px-high drawable where 4dp converts to 8px gets 20 + 8 * 2 = 36px.
         */
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
        ) {
                parent.adapter
                        ?.apply {
                                val position = parent.getChildAdapterPosition(view)

                                // A view with no adapter position keeps the offsets it was given.
                                if (position == RecyclerView.NO_POSITION) return@apply

                                when (position) {
                                        // No bottom space is added for the last item; only its top
                                        // is set to zero.
                                        itemCount - 1 -> outRect.top = 0
                                        else ->
                                                outRect.bottom =
                                                        dividerDrawable.intrinsicHeight +
                                                                DimensionUtils.dpToPx(
                                                                        context = parent.context,
                                                                        dp = 4f,
                                                                ).run { this * 2 }
                                }
                        }
        }

        /**
         * Runs before the items are drawn and places one divider under each attached item except
         * the last, matching getItemOffsets.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // This is the same 4dp gap that getItemOffsets reserves above the divider.
                val drawableVerticalPadding =
                        DimensionUtils.dpToPx(parent.context, 4f)

                parent.adapter
                        ?.let { adapter ->
                                parent.children.forEach { child ->
                                        val childPosition = parent.getChildAdapterPosition(child)

                                        // Views without an adapter position are skipped; later
                                        // children in this pass still get a divider.
                                        if (childPosition == RecyclerView.NO_POSITION) return@forEach

                                        // The last item gets no divider, matching the missing
                                        // bottom space in getItemOffsets.
                                        if (childPosition == adapter.itemCount - 1) return@forEach

                                        // Every item view must be a ViewGroup; any other view
                                        // makes this cast throw.
                                        val chipGroup = child as ViewGroup

                                        // first throws when the item has no ImageView child, so
                                        // each item layout needs one.
                                        val imageView =
                                                chipGroup.children.first {
                                                        it is ImageView
                                                }

                                        // Horizontal offset of the item's icon, so the divider starts at its centre
                                        val paddingStart =
                                                parent.paddingStart / 2 +
                                                        chipGroup.paddingLeft +
                                                        imageView.paddingLeft +
                                                        ((child.layoutParams as? ViewGroup.MarginLayoutParams)
                                                                ?.marginStart
                                                                ?: 0) +
                                                        ((imageView.layoutParams as? ViewGroup.MarginLayoutParams)
                                                                ?.marginStart
                                                                ?: 0)

                                        // Example: a parent paddingStart of 32 gives 16; adding a
                                        // chip padding of 8 and an icon padding of 4, with no
                                        // margins, gives 28. A 40px-wide icon then puts the left
                                        // edge at 28 + 20 = 48.
                                        val currentX =
                                                paddingStart + imageView.width / 2

                                        // The divider's top is the item's bottom, plus the 4dp
                                        // padding, plus the icon's bottom padding.
                                        val currentY =
                                                chipGroup.bottom +
                                                        drawableVerticalPadding +
                                                        imageView.paddingBottom

                                        // The drawn height is the drawable's intrinsic height.
                                        dividerDrawable.setBounds(
                                                currentX,
                                                currentY,
                                                currentX + dividerDrawable.intrinsicWidth,
                                                currentY + dividerDrawable.intrinsicHeight,
                                        )

                                        dividerDrawable.draw(canvas)
                                }
                        }
        }
}
