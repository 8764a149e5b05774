/*
 * Phone number field controlled by its caller: the text comes in as phoneNumber and every edit
 * goes out through onPhoneNumberChange. When the country has a non-empty code, that code appears
 * as a button before the text and a clear icon after it; with NoCountry's empty code both slots
 * are null, so neither shows.
 */
package dev.ellezo.wwc.ui.dialog.phoneinput

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import dev.ellezo.wwc.R
import dev.ellezo.wwc.models.Country

/**
 * The number field; the country code in front of it opens its settings page, and the clear button
 * beside it leaves it out of the number.
 */
@Composable
fun PhoneInput(
    phoneNumber: String,
    country: Country,
    onCountryClick: () -> Unit,
    onPhoneNumberChange: (String) -> Unit,
    onIgnoreCountryCode: () -> Unit,
    onStart: () -> Unit,
) {
    val hasCode = country.code.isNotEmpty()
    // KeyboardType.Phone only picks the keyboard and doesn't filter what is typed, so any
    // character can reach onPhoneNumberChange; the keyboard's Go action calls onStart.
    OutlinedTextField(
        value = phoneNumber,
        onValueChange = onPhoneNumberChange,
        label = { Text(text = stringResource(R.string.main_dialog_input_label)) },
        supportingText = { Text(text = stringResource(R.string.main_dialog_input_support)) },
        leadingIcon = if (hasCode) {
            { TextButton(onClick = onCountryClick) { Text(text = country.code) } }
        } else null,
        trailingIcon = if (hasCode) {
            {
                // Clearing calls onIgnoreCountryCode, which leaves the code out of the number
                // without changing the stored default.
                IconButton(onClick = onIgnoreCountryCode) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        } else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Go),
        keyboardActions = KeyboardActions(onGo = { onStart() }),
    )
}
