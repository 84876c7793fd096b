/*
 * Maps integer billing response codes to a closed set of singleton objects, each holding its own
 * integer in code.
 */
package app.billing

sealed class BillingResponseCode(val code: Int) {
    object FeatureNotSupported : BillingResponseCode(-3)
    object ServiceDisconnected : BillingResponseCode(-2)
    object ServiceUnavailable : BillingResponseCode(-1)
    object Ok : BillingResponseCode(0)
    object UserCanceled : BillingResponseCode(1)
    object ServiceTimeout : BillingResponseCode(2)
    object ItemUnavailable : BillingResponseCode(3)
    object DeveloperError : BillingResponseCode(4)
    object Error : BillingResponseCode(5)
    object ItemAlreadyOwned : BillingResponseCode(6)
    object ItemNotOwned : BillingResponseCode(7)
    object ClientDisconnected : BillingResponseCode(8)

    companion object {
        /**
         * Inverse of each object's code: fromCode(6) gives ItemAlreadyOwned and fromCode(-2) gives
         * ServiceDisconnected; any integer outside -3..8, such as 9, throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun fromCode(code: Int): BillingResponseCode = when (code) {
            -3 -> FeatureNotSupported
            -2 -> ServiceDisconnected
            -1 -> ServiceUnavailable
            0 -> Ok
            1 -> UserCanceled
            2 -> ServiceTimeout
            3 -> ItemUnavailable
            4 -> DeveloperError
            5 -> Error
            6 -> ItemAlreadyOwned
            7 -> ItemNotOwned
            8 -> ClientDisconnected
            else -> throw IllegalArgumentException("Code: $code not supported")
        }
    }
}
