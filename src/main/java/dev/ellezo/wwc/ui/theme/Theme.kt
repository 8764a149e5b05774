/*
 * Wraps app content in Material 3 colours chosen by the system dark setting. Full pages also get a
 * screen-filling Surface that paints the background; dialogs do not.
 */
package dev.ellezo.wwc.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A dialog draws only its own surface over the see-through window; a page fills the screen.
 */
@Composable
fun AppTheme(isDialog: Boolean = false, content: @Composable () -> Unit) {
    // The default light and dark schemes are used as they are, with no wallpaper-based colours.
    MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
        if (isDialog) content() else Surface(modifier = Modifier.fillMaxSize(), content = content)
    }
}
