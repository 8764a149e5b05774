/*
 * Holds screen state for choosing a default country code: search text, a country list, and an
 * optional selection.
 */
package dev.ellezo.wwc.ui.settings.defaultcode

import androidx.compose.foundation.text.input.TextFieldState
import dev.ellezo.wwc.models.Country

/**
 * Defaults to an empty search field, the CountryCodes.codes list and a null selectedCountry.
 */
data class DefaultCodeUiState(
    val searchField: TextFieldState = TextFieldState(),
    val countries: List<Country> = CountryCodes.codes,
    val selectedCountry: Country? = null
)
