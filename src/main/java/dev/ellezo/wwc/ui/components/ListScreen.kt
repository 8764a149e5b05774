/*
 * Page frame shared by the settings pages: a Scaffold with DefaultTopAppBar on top and a
 * LazyColumn below, filled by the caller's content lambda in LazyListScope, so each page adds only
 * its items.
 */
package dev.ellezo.wwc.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

/**
 * A settings page: the collapsing top bar with its back button over a list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListScreen(
    title: String,
    onBackPress: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The same behavior goes to the nestedScroll modifier and the top bar; without the connection,
    // list scrolling would not collapse the bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    // Only the Scaffold's top padding is applied, to the list itself; contentPadding adds 16dp on
    // three sides and 64dp at the bottom, room for the last item, since no bottom inset is
    // applied.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            DefaultTopAppBar(
                headline = title,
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
            ),
            content = content,
        )
    }
}
