/*
 * Sealed marker interface: its implementations must sit in this package and module.
 */
package dev.ellezo.wwc.presentation.ui.navigation

sealed interface Destination
