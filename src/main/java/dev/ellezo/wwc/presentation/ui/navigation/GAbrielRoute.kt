/*
 * Declares a navigation destination that carries one string id.
 */
package dev.ellezo.wwc.presentation.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable, so kotlinx.serialization can encode and decode this route with its id.
 */
@Serializable
data class GAbrielRoute(val id: String) : Destination
