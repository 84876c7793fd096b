/*
 * Base kotlinx serializer for StringEntityType values: serialize writes getValue() as a string
 * primitive, and deserialize reads a string and asks the subclass's fromValue for the matching
 * type.
 */
package app.shred.android.common.network2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.logging.Timber

@OptIn(ExperimentalSerializationApi::class)
abstract class StringEntityTypeSerializer<T> : KSerializer<T> where T : StringEntityType {

    // Maps the decoded string to its entity type
    abstract fun fromValue(value: String): T?

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EntityType", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): T {
        try {
            // An unknown string makes fromValue return null, and `!!` throws, so the error is
            // logged and rethrown rather than yielding null.
            return fromValue(decoder.decodeString())!!
        } catch (e: Exception) {
            Timber.info("Failed to decode : ${decoder.decodeString()}")
            throw e
        }
    }

    override fun serialize(encoder: Encoder, value: T) {
        // For a round trip, fromValue(value.getValue()) must return the same value.
        encoder.encodeString(value.getValue())
    }
}
