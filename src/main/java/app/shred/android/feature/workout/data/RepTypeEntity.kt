/*
 * Models a workout rep type as a closed set of singleton cases, each carrying the exact string
 * used in serialized data. The nested serializer turns an incoming string back into its case
 * through fromValue. getValue exposes each case's string.
 */
package app.shred.android.feature.workout.data

import app.shred.android.common.network2.StringEntityType
import app.shred.android.common.network2.StringEntityTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RepTypeEntity.RepTypeSerializer::class)
sealed class RepTypeEntity(private val value: String) : StringEntityType() {

    override fun getValue(): String = value

    /**
     * Each string here must match its branch in fromValue exactly, or decoding yields EmptyType.
     */
    object TextNumberType : RepTypeEntity("Text+Number")
    object TextType : RepTypeEntity("Text")
    object TextOnlyType : RepTypeEntity("Text Only")
    object TimerType : RepTypeEntity("Timer")
    object TimerTwoSidedType : RepTypeEntity("Timer (two-sided)")
    object TimerCardioSpeedType : RepTypeEntity("Timer (cardio-speed)")
    object TimerCardioTextType : RepTypeEntity("Timer (cardio-text)")
    object EmptyType : RepTypeEntity("")

    object RepTypeSerializer : StringEntityTypeSerializer<RepTypeEntity>() {
        override fun fromValue(value: String): RepTypeEntity {
            // Matching is exact and case-sensitive. Any unlisted string, such as "timer" or "Text
            // Number", falls through to EmptyType rather than failing.
            return when (value) {
                "Text+Number" -> TextNumberType
                "Text" -> TextType
                "Text Only" -> TextOnlyType
                "Timer" -> TimerType
                "Timer (two-sided)" -> TimerTwoSidedType
                "Timer (cardio-speed)" -> TimerCardioSpeedType
                "Timer (cardio-text)" -> TimerCardioTextType
                else -> EmptyType
            }
        }
    }
}
