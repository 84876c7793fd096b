/*
 * Class-session feature failures; the only case is failure to start a class.
 */
package app.shred.android.feature.classSession

import app.shred.android.common.error.Failure

sealed class ClassSessionFailure: Failure.FeatureFailure() {
    object FailedToStartClass: ClassSessionFailure()
}
