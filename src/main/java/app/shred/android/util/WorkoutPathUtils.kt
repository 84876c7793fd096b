package app.shred.android.util

import android.content.Context
import app.shred.android.util2.DimensionUtils

/** Helpers of today's plan screens (workout selection and session). */

/** [dp] density-independent pixels in pixels on this context's screen. */
fun Context.dpToPx(dp: Float): Int = DimensionUtils.dpToPx(this, dp)

/** The screen's width in pixels. */
fun Context.screenWidth(): Int = DimensionUtils.getScreenWidth(this)
