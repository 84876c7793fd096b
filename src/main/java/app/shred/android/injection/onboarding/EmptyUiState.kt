/*
 * A stateless singleton Callback2 with no fields or behaviour of its own.
 */
package app.shred.android.injection.onboarding

import app.shred.android.common.event.Callback2

object EmptyUiState : Callback2
