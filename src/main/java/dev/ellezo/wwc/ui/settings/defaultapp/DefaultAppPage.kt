/*
 * Lists every DefaultApp entry with the selected one marked: DefaultApp.WhatsApp is titled with
 * select_app_page_wp, and every other entry with select_app_page_wp4b.
 */
package dev.ellezo.wwc.ui.settings.defaultapp

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dev.ellezo.wwc.R
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.ui.components.ListScreen
import dev.ellezo.wwc.ui.settings.defaultcode.SelectedMark
import org.koin.compose.koinInject

/**
 * Choosing an app saves it and leaves the page.
 */
@Composable
fun DefaultAppPage(
    onBackPress: () -> Unit,
    model: DefaultAppViewModel = koinInject(),
) {
    // Until the flow emits, DefaultApp.WhatsApp is shown as selected.
    val selectedApp by model.selectedApp.collectAsState(initial = DefaultApp.WhatsApp)

    ListScreen(
        title = stringResource(R.string.select_app_page_title),
        onBackPress = onBackPress,
    ) {
        items(DefaultApp.entries) { app ->
            ListItem(
                headlineContent = {
                    Text(
                        stringResource(
                            if (app == DefaultApp.WhatsApp) R.string.select_app_page_wp else R.string.select_app_page_wp4b
                        )
                    )
                },
                trailingContent = if (app == selectedApp) ({ SelectedMark() }) else null,
                modifier = Modifier.clickable {
                    // onAppSelected only launches the save and returns, so the page is left before
                    // the write finishes.
                    model.onAppSelected(app)
                    onBackPress()
                },
            )
        }
    }
}
