/*
 * Pairs two cardio duration kinds with the integer values 5 and 10.
 */
package app.shred.android.model

enum class CardioDurationType(val value: Int) {
    CARDIO_MIN(5),
    CARDIO(10)
}
