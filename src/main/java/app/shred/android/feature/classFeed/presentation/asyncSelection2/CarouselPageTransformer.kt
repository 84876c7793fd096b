/*
 * Lays out ViewPager2 pages as a carousel. Each page is shifted by -(2*offsetPx + pageMargin) *
 * position, pages up to one step away shrink in height and fade, and pages past +1 are hidden.
 */
package app.shred.android.feature.classFeed.presentation.asyncSelection2

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class CarouselPageTransformer(private val offsetPx: Float, private val pageMargin: Float) :
    ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val transformation = -(2 * offsetPx + pageMargin) * position
        when {
            position == 0f -> {
                val scale =
                    (0.7f).coerceAtLeast(1 - kotlin.math.abs(position - 1f / 7f))
                page.apply {
                    translationX = transformation
                    scaleY = scale
                    alpha = 1f
                }
            }
            position < -1 -> {
                // Only translation is set here, so scale and alpha keep their previous values.
                page.translationX = -transformation
            }
            position <= 1 -> {
                // At 0.2 the scale is about 0.94, while at 0.5 or -0.5 it drops to the 0.7 floor,
                // and alpha matches the scale.
                val scale =
                    (0.7f).coerceAtLeast(1 - kotlin.math.abs(position - 1f / 7f))
                page.apply {
                    translationX = transformation
                    scaleY = scale
                    alpha = scale
                }
            }
            else -> {
                page.apply {
                    alpha = 0f
                    page.translationX = transformation
                }
            }
        }
    }
}
