/*
 * Describes a payment as a Snowplow context. The constructor values are copied once, at
 * construction, into the snake_case keys of the data map.
 */
package app.analytics.snowplow.contexts

data class PaymentContext(
    val transactionId: String,
    val productId: String,
    val transactionType: TransactionType,
    val purchaseDate: String,
    val countryCode: String,
    val amountDisplayed: Long,
    val currency: String
) : SchemaContext(
    schema = "iglu:app.shred/payment/jsonschema/1-0-1",
    data = mapOf(
        "payment_screen_url" to "",
        "transaction_id" to transactionId,
        "product_id" to productId,
        "transaction_type" to transactionType.label,
        "purchase_date" to purchaseDate,
        "country_code" to countryCode,
        "amount_displayed" to amountDisplayed,
        "currency" to currency
    )
) {
    /**
     * Only label goes into the data map, so SUB is sent as "Subscribe".
     */
    enum class TransactionType(val label: String) {
        SUB("Subscribe")
    }
}
