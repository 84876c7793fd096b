package app.mellebex.model

/**
 * Decides the input type and unit label in MelleBexBottomSheet. NoMeasure hides the unit views.
 */
sealed class MeasureType {
    object LoadMeasure : MeasureType()
    object WeightMeasure : MeasureType()
    object RepsMeasure : MeasureType()
    object NoMeasure : MeasureType()

    companion object
}
