/*
 * Shows a dialog-themed screen: when checkIfWpIsInstalled passes, the phone input dialog, whose
 * start callback launches a chat; otherwise an error dialog. Dismissing either dialog finishes the
 * activity. The activity is its own MainScope coroutine scope, so chat launches run on the main
 * thread until onDestroy cancels them.
 */
package dev.ellezo.wwc.ui.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import dev.ellezo.wwc.domain.models.DefaultApp
import dev.ellezo.wwc.ext.checkIfWpIsInstalled
import dev.ellezo.wwc.ext.startWhatsAppChat
import dev.ellezo.wwc.ui.main.dialog.error.ErrorDialog
import dev.ellezo.wwc.ui.dialog.phoneinput.PhoneInputDialog
import dev.ellezo.wwc.ui.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity(), CoroutineScope by MainScope() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme(isDialog = true) {
                // Evaluated inside composition, so the check runs again whenever this content
                // recomposes.
                if (checkIfWpIsInstalled(this@MainActivity)) {
                    PhoneInputDialog(
                        onDismiss = ::finish,
                        onStart = ::onStartChatClicked,
                    )
                } else {
                    ErrorDialog(onDismiss = ::finish)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    /**
     * Returns the launched Job, so the caller can await or cancel the chat start.
     */
    internal fun onStartChatClicked(input: String, app: DefaultApp): Job = launch {
        startWhatsAppChat(input, app)
    }
}
