/*
 * Three singleton intensity levels, with a companion extension that maps each one to the matching
 * IntensityTypeEntity.
 */
package app.shred.model.tracking

import app.shred.android.feature.workout.data.IntensityTypeEntity

sealed class IntensityType {
    object BadassIntensity : IntensityType()

    object MiniIntensity : IntensityType()

    object RegularIntensity : IntensityType()



    companion object {

        /**
         * The when has no else branch, so adding a subtype without adding a branch here fails to
         * compile.
         */
        fun IntensityType.toEntity(): IntensityTypeEntity {
            return when (this) {
                MiniIntensity -> IntensityTypeEntity.MiniIntensity
                BadassIntensity -> IntensityTypeEntity.BadassIntensity
                RegularIntensity -> IntensityTypeEntity.RegularIntensity
            }
        }
    }
}
