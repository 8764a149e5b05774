/*
 * Serializable history entry that pairs an integer id and a number string with a Long timestamp.
 */
package dev.ellezo.wwc.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class History(
    val id: Int,
    val number: String,
    val timestamp: Long
)
