/*
 * Holds the package names of the two WhatsApp apps as compile-time constants.
 */
package dev.ellezo.wwc.core

object WhatsAppPackages {
    const val Whatsapp = "com.whatsapp"
    const val WhatsappBuisness = "com.whatsapp.w4b"
}
