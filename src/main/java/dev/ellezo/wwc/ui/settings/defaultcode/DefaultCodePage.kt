/*
 * Country code picker: a search field, a row for no default code and one row per country in
 * uiState.countries, with SelectedMark on the row equal to uiState.selectedCountry. Every row goes
 * through onSelect, which saves through the ViewModel and then leaves the page, with null standing
 * for no default code. The search field edits uiState.searchField, and the page shows whatever
 * list uiState carries.
 */
package dev.ellezo.wwc.ui.settings.defaultcode

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dev.ellezo.wwc.R
import dev.ellezo.wwc.models.Country
import dev.ellezo.wwc.ui.components.ListScreen
import dev.ellezo.wwc.ui.settings.components.DefaultListItem
import org.koin.compose.koinInject

/**
 * Choosing a country, or none, saves it and leaves the page.
 */
@Composable
fun DefaultCodePage(
    onBackPress: () -> Unit,
    model: DefaultCodeViewModel = koinInject(),
) {
    // Until the ViewModel emits, a default DefaultCodeUiState is shown.
    val uiState by model.uiState.collectAsState(initial = DefaultCodeUiState())
    // Taking Country? lets the none row and the country rows share one path; the choice is handed
    // to the ViewModel before onBackPress leaves the page.
    val onSelect = { country: Country? ->
        model.onCountrySelected(country)
        onBackPress()
    }

    ListScreen(
        title = stringResource(R.string.country_code_page_title),
        onBackPress = onBackPress,
    ) {
        item {
            // A state-based BasicTextField keeps its own text, so no onValueChange is needed; the
            // decorator draws the rounded background and search icon, and field() places the
            // editable text after them.
            BasicTextField(
                state = uiState.searchField,
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                lineLimits = TextFieldLineLimits.SingleLine,
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorator = { field ->
                    Row(
                        modifier = Modifier
                            .background(MaterialTheme.colorScheme.surfaceContainerHigh, CircleShape)
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(Icons.Default.Search, contentDescription = null)
                        Spacer(Modifier.width(12.dp))
                        field()
                    }
                },
            )
        }
        // This row is marked only while selectedCountry is null.
        item {
            DefaultListItem(
                headline = stringResource(R.string.no_default_code),
                supportingText = stringResource(R.string.no_default_code_support),
                overline = null,
                onClick = { onSelect(null) },
                trailing = if (uiState.selectedCountry == null) ({ SelectedMark() }) else null,
            )
        }
        // The mark compares by data class equality, name resource and code, so an equal Country is
        // enough, not the same instance.
        items(uiState.countries) { country ->
            DefaultListItem(
                headline = stringResource(country.name),
                supportingText = country.code,
                overline = null,
                onClick = { onSelect(country) },
                trailing = if (country == uiState.selectedCountry) ({ SelectedMark() }) else null,
            )
        }
    }
}

/**
 * Internal so DefaultAppPage, in another package of the module, reuses the same check icon.
 */
@Composable
internal fun SelectedMark() {
    Icon(Icons.Default.Check, contentDescription = stringResource(R.string.selected_item))
}
