/*
 * Builds the default-code page state by joining the search text with the stored country code, and
 * writes a chosen code back. Every state is a copy of initial, so the search field the page shows
 * is the same object the query is read from, and typing into it re-runs the filter. combine emits
 * nothing until both the search text and the stored code have given a first value.
 */
package dev.ellezo.wwc.ui.settings.defaultcode

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.ellezo.wwc.domain.models.CountryCode
import dev.ellezo.wwc.domain.usecase.ObserveSelectedCountryUseCase
import dev.ellezo.wwc.domain.usecase.UpdateSelectedCountryUseCase
import dev.ellezo.wwc.models.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DefaultCodeViewModel(
    observeSelectedCountry: ObserveSelectedCountryUseCase,
    private val updateSelectedCountry: UpdateSelectedCountryUseCase,
    private val context: Context,
) : ViewModel() {

    private val initial = DefaultCodeUiState()

    /**
     * The countries whose name or code holds the searched text, and the stored one.
     */
    val uiState: Flow<DefaultCodeUiState> =
        combine(snapshotFlow { initial.searchField.text.toString().trim() }, observeSelectedCountry()) { query, code ->
            initial.copy(
                countries = CountryCodes.codes.filter {
                    // Names are matched in the current language without regard to case, and codes
                    // are matched as typed. The query is trimmed, so a blank one keeps every
                    // country. Example: "bra" keeps Brazil, and "+55" keeps the country whose code
                    // is +55.
                    context.getString(it.name).contains(query, ignoreCase = true) || it.code.contains(query)
                },
                selectedCountry = CountryCodes.find(code),
            )
        }

    /**
     * Null clears the default code.
     */
    fun onCountrySelected(country: Country?) {
        viewModelScope.launch { updateSelectedCountry(country?.let { CountryCode(it.code) }) }
    }
}
