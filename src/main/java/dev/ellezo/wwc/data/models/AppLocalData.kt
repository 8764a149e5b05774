/*
 * Holds the app's stored settings and history as one serializable record; any field missing from
 * stored data decodes to its default.
 */
package dev.ellezo.wwc.data.models

import dev.ellezo.wwc.domain.models.CountryCode
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.domain.models.History
import kotlinx.serialization.Serializable

@Serializable
data class AppLocalData(
    val version: Int = 2,
    val selectedCountryCode: CountryCode? = null,
    val defaultApp: DefaultApp = DefaultApp.WhatsApp,
    val history: List<History> = listOf(),
)
