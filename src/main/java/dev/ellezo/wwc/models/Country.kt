package dev.ellezo.wwc.models

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

/**
 * A country offered as the default code: its name as a string resource and its dial code ("+55").
 */
@Serializable
data class Country(
    @StringRes val name: Int,
    val code: String,
)
