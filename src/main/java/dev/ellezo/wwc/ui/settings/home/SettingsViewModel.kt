package dev.ellezo.wwc.ui.settings.home

import androidx.lifecycle.ViewModel
import dev.ellezo.wwc.domain.usecase.ObserveSettingsUseCase
import dev.ellezo.wwc.ui.settings.defaultcode.CountryCodes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsViewModel(
    observeSettings: ObserveSettingsUseCase,
) : ViewModel() {
    // The first country with the stored code stands for it.
    val uiState: Flow<SettingsUiState> = observeSettings().map { settings ->
        SettingsUiState(
            selectedCountryCode = CountryCodes.codes.firstOrNull { it.code == settings.selectedCountryCode?.code },
            selectedApp = settings.defaultApp,
        )
    }
}
