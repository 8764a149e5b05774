package dev.ellezo.wwc

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/**
 * The outside host: the messenger apps as packages in Robolectric's package manager, and the chat
 * as the intent that the app sends.
 */
object Messengers {
    const val WHATSAPP = "com.whatsapp"
    const val BUSINESS = "com.whatsapp.w4b"

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun install(vararg packages: String) = packages.forEach {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it })
    }

    /** The next intent that the app started; it fails when there is none. */
    fun nextIntent(): Intent = shadowOf(app).nextStartedActivity!!

    /** The number of the chat that the app opened, and the app it opened it in. */
    fun nextChat(): Pair<String?, String?> = nextIntent().let {
        check(it.action == Intent.ACTION_VIEW)
        Uri.parse(it.dataString).getQueryParameter("phone") to it.`package`
    }
}

/** Waits for a node that shows once the DataStore, on its own thread, has answered. */
fun ComposeTestRule.waitFor(matcher: SemanticsMatcher) = waitUntil(5_000) {
    onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
}
