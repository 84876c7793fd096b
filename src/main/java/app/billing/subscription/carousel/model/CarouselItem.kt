/*
 * Carousel slide data: caption text and image resource id, printed as CarouselImageItem.
 */
package app.billing.subscription.carousel.model

data class CarouselItem(val text: String, val imageRes: Int) {
    override fun toString(): String {
        return "CarouselImageItem(text=$text, imageRes=$imageRes)"
    }
}
