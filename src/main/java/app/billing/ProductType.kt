/*
 * Wraps a product-type identifier; Subscription is the only subtype, carrying "subs".
 */
package app.billing

sealed class ProductType(val productId: String) {
    object Subscription : ProductType("subs")
}
