/*
 * Shows the stored history as a list and drives three dialogs from local state: one to delete
 * everything, one to confirm restarting an entry, and the phone dialog prefilled with that entry's
 * number. A tap on an entry sets confirmStart. Its Yes sets startNumber, and then Confirmation's
 * dismiss clears confirmStart, so one dialog hands over to the next instead of stacking on it.
 * Single deletes and delete-all go straight to the view model, and the list changes when its flow
 * emits again.
 */
package dev.ellezo.wwc.ui.settings.history

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import dev.ellezo.wwc.R
import dev.ellezo.wwc.domain.models.History
import dev.ellezo.wwc.ext.startWhatsAppChat
import dev.ellezo.wwc.ui.components.ListScreen
import dev.ellezo.wwc.ui.dialog.phoneinput.PhoneInputDialog
import org.koin.compose.koinInject

/**
 * A tap on an entry asks, then opens the phone dialog with its number, which already holds its code.
 */
@Composable
fun HistoryPage(
    onBackPress: () -> Unit,
    model: HistoryViewModel = koinInject(),
) {
    val context = LocalContext.current
    // Until the flow's first value arrives the list is empty, so the empty-state row shows
    // briefly.
    val history by model.history.collectAsState(initial = emptyList())
    var confirmDeleteAll by remember { mutableStateOf(false) }
    var confirmStart by remember { mutableStateOf<History?>(null) }
    // Kept apart from confirmStart because the confirmation closes itself right after its Yes,
    // while the phone dialog must stay open until its own dismiss clears this.
    var startNumber by remember { mutableStateOf<String?>(null) }

    ListScreen(
        title = stringResource(R.string.history),
        onBackPress = onBackPress,
    ) {
        // The first row is either the empty-state text or the delete-all row, never both, and it
        // always sits above the entries.
        if (history.isEmpty()) {
            item { ListItem(headlineContent = { Text(stringResource(R.string.history_empty_state)) }) }
        } else {
            item {
                ListItem(
                    headlineContent = { Text(stringResource(R.string.history_delete_all_title)) },
                    modifier = Modifier.clickable { confirmDeleteAll = true },
                )
            }
        }
        // Entries are keyed by id, so ids must be unique within the list, because the lazy list
        // rejects a repeated key. The trash icon deletes its entry at once, without asking.
        items(history, key = { it.id }) { entry ->
            ListItem(
                headlineContent = { Text(entry.number) },
                supportingContent = {
                    Text(
                        DateFormat.getDateFormat(context).format(entry.timestamp) + " " +
                            DateFormat.getTimeFormat(context).format(entry.timestamp)
                    )
                },
                trailingContent = {
                    IconButton(onClick = { model.onDelete(entry) }) {
                        Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.history_delete_button))
                    }
                },
                modifier = Modifier.clickable { confirmStart = entry },
            )
        }
    }

    // Either button or a tap outside clears the flag, so this dialog shows again only after the
    // delete-all row is tapped.
    if (confirmDeleteAll) {
        Confirmation(
            title = stringResource(R.string.history_delete_all_title),
            text = stringResource(R.string.history_delete_all_message),
            yes = stringResource(R.string.history_delete_all_positive_button),
            no = stringResource(R.string.history_delete_all_positive_negative),
            onYes = { model.onDeleteAll() },
            onDismiss = { confirmDeleteAll = false },
        )
    }
    // Yes copies the entry's number into startNumber unchanged, so the phone dialog gets the
    // number together with the code it was stored with.
    confirmStart?.let { entry ->
        Confirmation(
            title = stringResource(R.string.history_start_chat),
            text = stringResource(R.string.history_start_chat_message),
            yes = stringResource(R.string.yes),
            no = stringResource(R.string.no),
            onYes = { startNumber = entry.number },
            onDismiss = { confirmStart = null },
        )
    }
    // Only dismissing clears startNumber and removes the dialog; starting a chat leaves it open.
    startNumber?.let { number ->
        PhoneInputDialog(
            onDismiss = { startNumber = null },
            onStart = { phoneNumber, app -> context.startWhatsAppChat(phoneNumber, app) },
            initialNumber = number,
        )
    }
}

@Composable
private fun Confirmation(
    title: String,
    text: String,
    yes: String,
    no: String,
    onYes: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onYes runs before onDismiss, so the action takes effect first and the dialog closes after
    // it. With onYes alone, the caller's flag would stay set and the dialog would remain on
    // screen.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = {
            TextButton(onClick = {
                onYes()
                onDismiss()
            }) { Text(yes) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(no) } },
    )
}
