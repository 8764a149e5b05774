/*
 * Rounded, clickable list row with headline and supporting text, an overline shown only when not
 * null and an optional trailing slot.
 */
package dev.ellezo.wwc.ui.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * DefaultCodePage passes SelectedMark as trailing for the selected row and null for the others.
 */
@Composable
fun DefaultListItem(
    headline: String,
    supportingText: String,
    overline: String?,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
) {
    // Clip comes before clickable so the ripple stays inside the rounded corners.
    ListItem(
        headlineContent = { Text(headline) },
        supportingContent = { Text(supportingText) },
        overlineContent = overline?.let {
            { Text(overline) }
        },
        trailingContent = trailing,
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),

        )
}
