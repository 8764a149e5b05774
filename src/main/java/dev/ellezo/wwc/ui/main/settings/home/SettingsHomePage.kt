package dev.ellezo.wwc.ui.main.settings.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.ellezo.wwc.R
import dev.ellezo.wwc.core.storage.FakeAppDataStore
import dev.ellezo.wwc.ui.components.DefaultTopAppBar
import org.koin.compose.koinInject

@Composable
fun SettingsHomePage(
    onCountryCodeClick: () -> Unit,
    onBackPress: () -> Unit,
    model: SettingsViewModel = koinInject()
) {
    // The initial state is shown until the flow first emits, so the item starts out with the "no
    // code selected" text.
    val uiState by model.uiState.collectAsState(SettingsUiState())
    // The same behavior goes to the nestedScroll modifier and the top bar; without the connection,
    // list scrolling would not collapse the bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            DefaultTopAppBar(
                headline = stringResource(R.string.settings),
                onBackPress = onBackPress,
                scrollBehavior = scrollBehavior
            )
        },
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValues.calculateTopPadding()),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 64.dp
            )
        ) {
            item {
                // Renders as "name (code)"; a null country falls back to the placeholder string.
                val code =
                    uiState.selectedCountryCode?.let { "${it.name} (${it.code})" }
                        ?: stringResource(R.string.no_code_selected)
                SettingsItem(
                    headline = stringResource(R.string.select_code_headline),
                    supporting = code,
                    overline = stringResource(R.string.select_code_overline),
                    onClick = onCountryCodeClick
                )
            }
        }
    }
}

@Composable
internal fun SettingsItem(
    headline: String,
    supporting: String,
    overline: String?,
    onClick: () -> Unit,
) {
    // Clip comes before clickable so the ripple stays inside the rounded corners.
    ListItem(
        headlineContent = { Text(headline) },
        supportingContent = { Text(supporting) },
        overlineContent = overline?.let {
            { Text(overline) }
        },
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),

        )
}

@Composable
private fun Preview() {
    // Passing the model explicitly skips koinInject and reads from FakeAppDataStore.
    SettingsHomePage(
        onCountryCodeClick = {},
        onBackPress = {},
        model = SettingsViewModel(storage = FakeAppDataStore)
    )
}
