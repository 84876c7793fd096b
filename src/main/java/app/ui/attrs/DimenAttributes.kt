/*
 * Reads a corner radius, a stroke width and an integer style from a view's XML attributes,
 * resolved against the theme, and keeps 2dp, 2dp and 1 for any value that doesn't resolve.
 */
package app.ui.attrs

import android.content.Context
import android.util.AttributeSet
import app.di.StyleableIds
import app.shred.android.util2.DimensionUtils.dpToPx

class DimenAttributes(
    context: Context,
    attrs: AttributeSet?
) {

    var cornerRadius: Int = dpToPx(context, 2f)
    var strokeWidth: Int = dpToPx(context, 2f)
    var style: Int = 1

    companion object {}

    init {
        // The styleable indices used below must follow the order of the entries in
        // StyleableIds.toolbarAttrs.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.toolbarAttrs, 0, 0)
        // styleable indices: 0 corner radius, 1 stroke width, 2 style
        strokeWidth = a.getDimensionPixelSize(1, strokeWidth)
        cornerRadius = a.getDimensionPixelSize(0, cornerRadius)
        style = a.getInt(2, style)
        // Returns the TypedArray for reuse, so it must not be read after this line.
        a.recycle()
    }
}
