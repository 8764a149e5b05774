/*
 * Holds two Android package name strings as compile-time constants for shared use.
 */
package dev.ellezo.wwc.util

object WhatsAppPackages {
    const val Whatsapp = "com.whatsapp"
    const val WhatsappBuisness = "com.whatsapp.w4b"
}
