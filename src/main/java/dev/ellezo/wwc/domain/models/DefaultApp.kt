/*
 * Serializable enum of the two target apps, each carrying its Android package name.
 */
package dev.ellezo.wwc.domain.models

import kotlinx.serialization.Serializable

@Serializable
enum class DefaultApp(
    val bundleId: String
) {
    WhatsApp("com.whatsapp"),
    WhatsAppBusiness("com.whatsapp.w4b")
}
