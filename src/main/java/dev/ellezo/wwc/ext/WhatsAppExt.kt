/*
 * Helpers around the two messenger apps: the checks ask the package manager whether each app's
 * package is installed, and startWhatsAppChat opens a chat link in the chosen app.
 */
package dev.ellezo.wwc.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.util.WhatsAppPackages

fun checkIfWpIsInstalled(context: Context): Boolean = isInstalled(context, WhatsAppPackages.Whatsapp)

fun checkIfWpBusinessIsInstalled(context: Context): Boolean =
    isInstalled(context, WhatsAppPackages.WhatsappBuisness)

/**
 * getPackageInfo throws NameNotFoundException for an unknown package, which is read as not
 * installed.
 */
private fun isInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (notFound: PackageManager.NameNotFoundException) {
    false
}

/**
 * Opens the chat with the full number ("+5511999999999") in the given app.
 */
fun Context.startWhatsAppChat(number: String, app: DefaultApp) {
    // appendQueryParameter percent-encodes the number, so its leading '+' arrives intact.
    val uri = Uri.parse("https://api.whatsapp.com/send").buildUpon()
        .appendQueryParameter("phone", number)
        .build()
    startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(app.bundleId))
}
