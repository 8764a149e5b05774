/*
 * Maps each stored settings value to the home page state: the stored code is resolved to its
 * country entry through CountryCodes, and the default app is passed through as it is.
 */
package dev.ellezo.wwc.ui.settings.home

import androidx.lifecycle.ViewModel
import dev.ellezo.wwc.domain.usecase.ObserveSettingsUseCase
import dev.ellezo.wwc.ui.settings.defaultcode.CountryCodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsViewModel(
    observeSettings: ObserveSettingsUseCase,
) : ViewModel() {
    val uiState: Flow<SettingsUiState> = observeSettings().map { settings ->
        SettingsUiState(
            selectedCountryCode = CountryCodes.find(settings.selectedCountryCode),
            selectedApp = settings.defaultApp,
        )
    }
}
