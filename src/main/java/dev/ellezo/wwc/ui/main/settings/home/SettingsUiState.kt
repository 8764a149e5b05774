package dev.ellezo.wwc.ui.main.settings.home

import dev.ellezo.wwc.core.codes.Country

/**
 * A null selectedCountryCode means no country has been chosen.
 */
data class SettingsUiState(
    val selectedCountryCode: Country? = null
)
