/*
 * Immutable snapshot of the chosen country (null when none) and default app, which starts as
 * WhatsApp.
 */
package dev.ellezo.wwc.ui.settings.home

import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.models.Country

data class SettingsUiState(
    val selectedCountryCode: Country? = null,
    val selectedApp: DefaultApp = DefaultApp.WhatsApp,
)
