/*
 * State of the phone dialog: the typed text, the code shown before it and the app to open.
 * phoneNumber is derived on every read, so code "+55" and input "11999999999" join to
 * "+5511999999999" before removeInvalidCharacters; with NoCountry the empty code adds nothing.
 */
package dev.ellezo.wwc.ui.dialog.phoneinput

import dev.ellezo.wwc.R
import dev.ellezo.wwc.core.ext.removeInvalidCharacters
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.models.Country

/**
 * The code shown in front of the typed number; its empty code stands for none (no default code, or
 * the code ignored).
 */
val NoCountry = Country(R.string.no_default_code, "")

data class InputDialogUiState(
    val inputField: String = "",
    val selectedCountryCode: Country = NoCountry,
    val selectedApp: DefaultApp = DefaultApp.WhatsApp,
) {
    /**
     * The number that the chat opens with: the code and the typed digits, '+' and digits only.
     */
    val phoneNumber: String get() = (selectedCountryCode.code + inputField).removeInvalidCharacters()
}
