/*
 * Serializable user settings: the country code defaults to null and the target app to WhatsApp.
 */
package dev.ellezo.wwc.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class AppSettings(
    val selectedCountryCode: CountryCode? = null,
    val defaultApp: DefaultApp = DefaultApp.WhatsApp,
)
