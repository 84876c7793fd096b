package app.shred.android.util2

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/** Converts layout sizes to pixels for the screen the context shows on. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).roundToInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
