/*
 * Shows a dialog where the user types a phone number and starts a chat. PhoneInputDialog reads
 * state from an InputDialogViewModel injected through Koin. It passes the input field and the
 * selected country down to the stateless PhoneInputDialogContent, and turns view model calls into
 * callbacks. If an initial number is given, it calls ignoreCountryCode and then fills the field.
 * The content stacks a title, a text, PhoneInput and Buttons, with shortcuts into
 * SettingsActivity.
 */
package dev.ellezo.wwc.ui.dialog.phoneinput

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import dev.ellezo.wwc.R
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.models.Country
import dev.ellezo.wwc.ui.settings.SettingsActivity

import org.koin.compose.koinInject

@Composable
fun PhoneInputDialog(
    onDismiss: () -> Unit,
    onStart: (String, DefaultApp) -> Unit,
    initialNumber: String? = null,
    viewModel: InputDialogViewModel = koinInject(),
) {
    // The initial InputDialogUiState gives the first frame a value before the flow emits.
    val uiState by viewModel.uiState.collectAsState(InputDialogUiState())

    PhoneInputDialogContent(
        phoneNumber = uiState.inputField,
        country = uiState.selectedCountryCode,
        onDismiss = onDismiss,
        onInputChanged = remember(viewModel) { { viewModel.onInputChanged(it) } },
        onIgnoreCountryCode = remember(viewModel) { { viewModel.ignoreCountryCode() } },
        onStart = remember(viewModel, onStart) {
            {
                // The view model is told first, then the caller gets the number and the app.
                // Because uiState is a delegated State, both are read when the button is clicked,
                // not when the lambda was remembered.
                viewModel.onStartChat()
                onStart(uiState.phoneNumber, uiState.selectedApp)
            }
        },
    )

    // This runs on the first composition and again whenever initialNumber changes. A null value
    // does nothing, so the view model keeps whatever the user typed.
    LaunchedEffect(initialNumber) {
        if (initialNumber != null) {
            // This is called before the number is written, so the number goes into the field after
            // the country code has been ignored.
            viewModel.ignoreCountryCode()
            viewModel.onInputChanged(initialNumber)
        }
    }
}

/**
 * The opt-in is needed because BasicAlertDialog is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PhoneInputDialogContent(
    phoneNumber: String,
    country: Country,
    onDismiss: () -> Unit = {},
    onInputChanged: (String) -> Unit = {},
    onIgnoreCountryCode: () -> Unit = {},
    onStart: () -> Unit = {},
) {
    // The context is read here during composition because the click lambdas below run outside
    // composition and cannot read LocalContext.
    val context = LocalContext.current
    // A back press or a tap outside only calls onDismiss; the caller must stop composing the
    // dialog for it to close.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        Surface(
            modifier = Modifier.wrapContentWidth().wrapContentHeight(),
            shape = MaterialTheme.shapes.large,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            // The Box lets the settings button float over the top-right corner of the column.
            Box {
                IconButton(
                    modifier = Modifier.align(Alignment.TopEnd),
                    onClick = { SettingsActivity.start(context) },
                ) {
                    // A null contentDescription leaves this button without a spoken label.
                    Icon(
                        Icons.Default.Settings,
                        contentDescription = null,
                    )
                }
                Column(modifier = Modifier.padding(16.dp)) {
                    // The 18 dp end padding keeps a long title from running under the settings
                    // button.
                    Text(
                        modifier = Modifier.padding(end = 18.dp),
                        text = stringResource(R.string.main_dialog_title),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(text = stringResource(R.string.main_dialog_text))
                    Spacer(Modifier.height(16.dp))
                    // Tapping the country opens settings at the country code screen rather than
                    // changing the country here.
                    PhoneInput(
                        phoneNumber = phoneNumber,
                        country = country,
                        onCountryClick = { SettingsActivity.startOnCountryCode(context) },
                        onPhoneNumberChange = onInputChanged,
                        onIgnoreCountryCode = onIgnoreCountryCode,
                        onStart = onStart,
                    )
                    Spacer(Modifier.height(24.dp))
                    // The same onStart goes to PhoneInput and to the positive button, so both
                    // paths run the same start logic.
                    Buttons(onDismiss, onStart)
                }
            }
        }
    }
}

@Composable
private fun Buttons(onDismiss: () -> Unit, onStart: () -> Unit) {
    // With the End arrangement, the negative and positive buttons sit together at the right edge,
    // in that order.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        TextButton(onClick = onDismiss) {
            Text(text = stringResource(R.string.main_dialog_negative_button))
        }
        TextButton(onClick = onStart) {
            Text(text = stringResource(R.string.main_dialog_positive_button))
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview() {
    PhoneInputDialogContent(
        phoneNumber = "",
        country = Country(R.string.brazil, "+55"),
        onDismiss = {},
        onInputChanged = {},
        onStart = {},
    )
}

/**
 * Same as Preview but with the pt locale, to check the translated strings and how wider text fits.
 */
@Preview(showBackground = true, showSystemUi = true, locale = "pt")
@Composable
private fun PreviewPt() {
    PhoneInputDialogContent(
        phoneNumber = "",
        country = Country(R.string.brazil, "+55"),
        onDismiss = {},
        onInputChanged = {},
        onStart = {},
    )
}
