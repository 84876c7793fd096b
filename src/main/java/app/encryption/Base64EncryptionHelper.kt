/*
 * Encodes a string as Base64 of its UTF-8 bytes, with no line breaks.
 */
package app.encryption

import android.util.Base64

class Base64EncryptionHelper : EncryptionHelper {

    override fun encode(input: String): String {
        val byteArray = input.toByteArray()
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    }
}
