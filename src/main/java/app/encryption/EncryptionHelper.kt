package app.encryption

/**
 * Output becomes the classData link parameter, so it must be one line.
 */
interface EncryptionHelper {
    /**
     * Encodes the given string.
     */
    fun encode(input: String): String
}
