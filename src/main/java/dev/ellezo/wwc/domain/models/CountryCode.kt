/*
 * Serializable wrapper that holds one country code as a plain string.
 */
package dev.ellezo.wwc.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class CountryCode(
    val code: String
)
