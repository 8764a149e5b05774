/*
 * About screen on ListScreen: a header item with the app name and BuildConfig.VERSION_NAME, then
 * one clickable item per entry of links, each pairing a string resource title with an address.
 * Tapping an item sends ACTION_VIEW for its address, which the system hands to an app that can
 * open it.
 */
package dev.ellezo.wwc.ui.settings.about

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dev.ellezo.wwc.BuildConfig
import dev.ellezo.wwc.R
import dev.ellezo.wwc.ui.components.ListScreen

// Placeholder addresses: the project's real ones are not known here.
const val GithubUrl = "https://example.com/wwc/source"
const val PrivacyPolicyUrl = "https://example.com/wwc/privacy"
const val OpenSourceLicensesUrl = "https://example.com/wwc/licenses"
const val ChangeLogUrl = "https://example.com/wwc/changelog"
const val ReportBugUrl = "https://example.com/wwc/issues"

/**
 * The order here is the order on screen; a new link needs its title resource and address as one
 * pair.
 */
private val links = listOf(
    R.string.github to GithubUrl,
    R.string.privacy_policy to PrivacyPolicyUrl,
    R.string.open_source_licenses to OpenSourceLicensesUrl,
    R.string.change_log to ChangeLogUrl,
    R.string.report_bug to ReportBugUrl,
)

/**
 * The app's name and version, and its links, each opened with ACTION_VIEW.
 */
@Composable
fun AboutPage(onBackPress: () -> Unit) {
    val context = LocalContext.current
    ListScreen(
        title = stringResource(R.string.about),
        onBackPress = onBackPress,
    ) {
        // The header item isn't clickable; the version string resource is filled with the version
        // name.
        item {
            ListItem(
                headlineContent = {
                    Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
                },
                supportingContent = { Text(stringResource(R.string.version, BuildConfig.VERSION_NAME)) },
            )
        }
        // Only the entry titled R.string.github gets a leading logo; the others get none.
        links.forEach { (@StringRes title, url) ->
            item {
                ListItem(
                    headlineContent = { Text(stringResource(title)) },
                    leadingContent = if (title == R.string.github) {
                        { Image(painterResource(R.drawable.github_logo), contentDescription = null) }
                    } else null,
                    modifier = Modifier.clickable {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    },
                )
            }
        }
    }
}
