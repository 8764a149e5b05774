/*
 * Large collapsing top bar with a title and a back arrow that calls onBackPress. The scroll
 * behavior comes from the caller, which must also connect it to the scrolling content, as
 * ListScreen does, or the bar never collapses.
 */
package dev.ellezo.wwc.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dev.ellezo.wwc.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultTopAppBar(
    headline: String,
    onBackPress: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    LargeTopAppBar(
        title = { Text(headline) },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                // The auto-mirrored arrow flips in right-to-left layouts, and its description is
                // what screen readers announce.
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_button_description),
                )
            }
        },
        scrollBehavior = scrollBehavior,
    )
}
