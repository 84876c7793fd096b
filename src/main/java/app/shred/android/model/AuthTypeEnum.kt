/*
 * Enumerates four authentication kinds, from NONE to SELECTION.
 */
package app.shred.android.model

enum class AuthTypeEnum {
    NONE, EMAIL, FACEBOOK, SELECTION
}
