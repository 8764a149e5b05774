/*
 * Alert with one message and a single button; the button and a dismiss outside the dialog both
 * call onDismiss, so the caller hides it in one place.
 */
package dev.ellezo.wwc.ui.main.dialog.error

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.ellezo.wwc.R

/**
 * Shown instead of the phone dialog when the messenger is not installed.
 */
@Composable
fun ErrorDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text = stringResource(R.string.error_dialog_text)) },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.error_dialog_negative_button))
            }
        },
    )
}
