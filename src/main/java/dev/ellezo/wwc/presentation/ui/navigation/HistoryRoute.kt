/*
 * A navigation route with no arguments for the history page.
 */
package dev.ellezo.wwc.presentation.ui.navigation

import kotlinx.serialization.Serializable

@Serializable
object HistoryRoute: Destination
