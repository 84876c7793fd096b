/*
 * Throwable root that splits failures into data and feature branches.
 */
package app.shred.android.common.error

sealed class Failure: Throwable() {
    abstract class DataFailure : Failure()
    abstract class FeatureFailure : Failure()
}
