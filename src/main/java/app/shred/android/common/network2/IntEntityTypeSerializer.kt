/*
 * Base kotlinx serializer that writes an IntEntityType as its getValue() int and reads an int back
 * into one of five CardioSpeedEntity objects, whatever T the subclass names.
 */
package app.shred.android.common.network2

import app.shred.android.feature.workout.data.WorkoutDetailEntity.CircuitEntity.ExerciseDetailEntity.CardioSpeedEntity
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.logging.Timber

@OptIn(ExperimentalSerializationApi::class)
abstract class IntEntityTypeSerializer<T : IntEntityType> : KSerializer<T> {

    /**
     * Declares the wire form as an INT primitive named "EntityTypeInt".
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EntityTypeInt", PrimitiveKind.INT)
    override fun deserialize(decoder: Decoder): T {
        try {
            // Maps the encoded int to its cardio speed entity
            val value = when (decoder.decodeInt()) {
                0 -> CardioSpeedEntity.SpeedZero
                1 -> CardioSpeedEntity.SpeedOne
                2 -> CardioSpeedEntity.SpeedTwo
                3 -> CardioSpeedEntity.SpeedThree
                4 -> CardioSpeedEntity.SpeedFour
                else -> null
            }
            // An int outside 0..4 maps to null, so `!!` throws a NullPointerException that is
            // logged and rethrown, and decoding fails instead of yielding null.
            @Suppress("UNCHECKED_CAST")
            return value!! as T
        } catch (e: Exception) {
            Timber.info("Failed to decode : ${decoder.decodeString()}")
            throw e
        }
    }

    /**
     * For a round trip, each speed's getValue must match the decode table, e.g. SpeedTwo must
     * return 2.
     */
    override fun serialize(encoder: Encoder, value: T) {
        encoder.encodeInt(value.getValue())
    }
}
