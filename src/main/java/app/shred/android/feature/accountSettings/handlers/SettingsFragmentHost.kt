package app.shred.android.feature.accountSettings.handlers

import app.shred.android.feature.accountSettings.AccountSettingsFragment

/** The account settings screen as its dialog actions reach it (its view model and dialogs). */
interface SettingsFragmentHost {
    val fragment: AccountSettingsFragment
}
