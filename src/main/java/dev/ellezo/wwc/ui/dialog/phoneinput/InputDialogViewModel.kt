/*
 * Builds the phone dialog's state by combining the stored settings with two local flows, the typed
 * text and whether the code was dismissed; a change in any of them rebuilds InputDialogUiState.
 * Starting a chat records the current number in history.
 */
package dev.ellezo.wwc.ui.dialog.phoneinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.ellezo.wwc.domain.usecase.AddHistoryUseCase
import dev.ellezo.wwc.domain.usecase.ObserveSettingsUseCase
import dev.ellezo.wwc.ui.settings.defaultcode.CountryCodes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InputDialogViewModel(
    observeSettings: ObserveSettingsUseCase,
    private val addHistory: AddHistoryUseCase,
) : ViewModel() {

    private val input = MutableStateFlow("")
    private val countryCodeIgnored = MutableStateFlow(false)

    /**
     * Eagerly starts collecting at creation, so uiState.value is the default state until settings
     * first emit, then always the latest combination.
     */
    val uiState: StateFlow<InputDialogUiState> =
        combine(observeSettings(), input, countryCodeIgnored) { settings, input, ignored ->
            val country = CountryCodes.find(settings.selectedCountryCode)
            // A dismissed code, or a stored one the lookup can't match, shows NoCountry; the flag
            // is only ever set true here, so dismissal lasts for this ViewModel's life.
            InputDialogUiState(
                inputField = input,
                selectedCountryCode = country?.takeUnless { ignored } ?: NoCountry,
                selectedApp = settings.defaultApp,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, InputDialogUiState())

    fun onInputChanged(input: String) {
        this.input.value = input
    }

    fun ignoreCountryCode() {
        countryCodeIgnored.value = true
    }

    fun onStartChat() {
        // The number is read before the launch, so text typed after the tap doesn't reach the
        // history entry.
        val number = uiState.value.phoneNumber
        viewModelScope.launch { addHistory(number) }
    }
}
