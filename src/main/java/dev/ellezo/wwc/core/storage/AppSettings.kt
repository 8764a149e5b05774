/*
 * Serializable settings holding one optional country, which defaults to null.
 */
package dev.ellezo.wwc.core.storage

import dev.ellezo.wwc.models.Country
import kotlinx.serialization.Serializable

@Serializable
data class AppSettings(
    val selectedCountryCode: Country? = null,
)
