/*
 * Serializable object with no fields, so it acts as an argument-free Destination.
 */
package dev.ellezo.wwc.presentation.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object CountryCodeRoute: Destination
