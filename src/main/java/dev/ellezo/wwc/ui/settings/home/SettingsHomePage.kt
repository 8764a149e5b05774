/*
 * Builds the settings home screen in two layers. The public page reads the settings view model's
 * state and checks which apps are installed. It then passes plain values and navigation callbacks
 * to a private content composable that lays out the rows. The content composable holds no state of
 * its own, so the preview can draw it with fixed values. The default-app row is the only row that
 * depends on the install check.
 */
package dev.ellezo.wwc.ui.settings.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dev.ellezo.wwc.R
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.ext.checkIfWpBusinessIsInstalled
import dev.ellezo.wwc.ext.checkIfWpIsInstalled
import dev.ellezo.wwc.models.Country
import dev.ellezo.wwc.ui.components.ListScreen
import dev.ellezo.wwc.ui.settings.components.DefaultListItem
import org.koin.compose.koinInject

@Composable
fun SettingsHomePage(
    onCountryCodeClick: () -> Unit,
    onDefaultAppClick: () -> Unit,
    onAboutClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onBackPress: () -> Unit,
    model: SettingsViewModel = koinInject(),
) {

    // Until the view model's flow emits, the page renders a default-constructed SettingsUiState,
    // so the first frame shows whatever values that constructor supplies.
    val uiState by model.uiState.collectAsState(initial = SettingsUiState())
    // The check is not wrapped in remember, so it runs again on every recomposition of this page.
    val showAppSelector = showAppSelector()

    SettingsHomePageContent(
        onBackPress = onBackPress,
        app = uiState.selectedApp,
        country = uiState.selectedCountryCode,
        onCountryCodeClick = onCountryCodeClick,
        onDefaultAppClick = onDefaultAppClick,
        onAboutClick = onAboutClick,
        onHistoryClick = onHistoryClick,
        shouldShowDefaultApp = showAppSelector
    )
}

@Composable
private fun SettingsHomePageContent(
    onBackPress: () -> Unit,
    app: DefaultApp,
    country: Country?,
    onCountryCodeClick: () -> Unit,
    onDefaultAppClick: () -> Unit,
    onAboutClick: () -> Unit,
    onHistoryClick: () -> Unit,
    shouldShowDefaultApp: Boolean,
) {
    ListScreen(
        title = stringResource(R.string.settings),
        onBackPress = onBackPress,
    ) {

        item {
            // When country is null the row falls back to the no-code-selected text; otherwise the
            // name resource id is resolved and followed by the code, giving for example "Brazil
            // (+55)" with the preview's data.
            DefaultListItem(
                headline = stringResource(R.string.select_code_headline),
                supportingText = country?.let {
                    "${stringResource(it.name)} (${it.code})"
                } ?: stringResource(R.string.no_code_selected),
                overline = stringResource(R.string.select_code_overline),
                onClick = onCountryCodeClick,
            )
        }

        // The item is added conditionally inside the list builder, so when it is hidden the rows
        // below move up and no empty slot is left.
        if (shouldShowDefaultApp) {
            item {
                DefaultListItem(
                    headline = stringResource(R.string.select_app_headline),
                    supportingText = if (app == DefaultApp.WhatsApp)
                        stringResource(R.string.select_app_wp)
                    else
                        stringResource(R.string.select_app_wp4b),
                    overline = stringResource(R.string.select_app_overline),
                    onClick = onDefaultAppClick,
                )
            }
        }

        item {
            DefaultListItem(
                headline = stringResource(R.string.history),
                supportingText = stringResource(R.string.history_supporting),
                overline = null,
                onClick = onHistoryClick,
            )
        }

        item {
            ListItem(
                headlineContent = {
                    Text(text = stringResource(R.string.about))
                },
                modifier = Modifier.clip(RoundedCornerShape(16.dp)).clickable(onClick = onAboutClick),
            )
        }
    }

}

@Composable
@Preview
private fun Preview() {
    // The preview enables the app row so that all four rows render.
    SettingsHomePageContent(
        onBackPress = {},
        app = DefaultApp.WhatsApp,
        country = Country(
            name = R.string.brazil,
            code = "+55",
        ),
        onCountryCodeClick = {},
        onDefaultAppClick = {},
        onAboutClick = {},
        onHistoryClick = {},
        shouldShowDefaultApp = true,
    )
}

// The app selector is only offered when both WhatsApp and WhatsApp Business are installed
@Composable
@ReadOnlyComposable
private fun showAppSelector(): Boolean {
    val context = LocalContext.current
    // The && short-circuits, so the business check runs only when the first check returns true.
    return checkIfWpIsInstalled(context) && checkIfWpBusinessIsInstalled(context)
}
