/*
 * Checks the main phone dialog end to end: how the typed number and the stored default code become
 * the chat's number, which app the chat opens in, the history write, and how the dialog closes.
 * Codes are written through Koin off the main thread, before or during a run, and chats are read
 * back as the intents the app starts.
 */
package dev.ellezo.wwc

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import dev.ellezo.wwc.Messengers.BUSINESS
import dev.ellezo.wwc.Messengers.WHATSAPP
import dev.ellezo.wwc.domain.models.CountryCode
import dev.ellezo.wwc.domain.usecase.UpdateSelectedCountryUseCase
import dev.ellezo.wwc.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Starts the activity the manifest marks as the launcher, as a home screen tap would.
     */
    private fun launch(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(Messengers.app.packageManager.getLaunchIntentForPackage(Messengers.app.packageName)!!)

    /**
     * Null clears the stored code.
     */
    private fun setCode(code: String?) = compose.offMain {
        get<UpdateSelectedCountryUseCase>()(code?.let(::CountryCode))
    }

    @Test
    fun startChatOpensTheFullNumberInTheDefaultAppAndCancelCloses() {
        Messengers.install(WHATSAPP)
        setCode("+55")
        val scenario = launch()
        compose.onNodeWithText("Start a chat").assertExists()
        compose.onNodeWithText("+55").assertExists()
        // With +55 stored, "(11) 99999-0000" becomes +5511999990000: the code, then only the
        // digits.
        compose.onNode(hasSetTextAction()).performTextInput("(11) 99999-0000")
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()

        assertEquals("+5511999990000" to WHATSAPP, Messengers.nextChat())
        // The history keeps the number together with its code.
        assertEquals(listOf("+5511999990000"), compose.waitForHistory(1).map { it.number })

        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        // Cancel ends the activity rather than only hiding the dialog.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun messengerMissingShowsTheErrorWhoseButtonCloses() {
        // No messenger is installed here, so the error shows instead of the number field.
        val scenario = launch()
        compose.onNodeWithText("WhatsApp is not installed on this phone.").assertExists()
        compose.onNodeWithText("Close").performClick()
        compose.waitForIdle()
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    /** No code: the typed number alone; a code set later shows, and once ignored is left out. */
    @Test
    fun numberKeepsOnlyPlusAndDigitsAndLeavesOutAMissingOrIgnoredCode() {
        Messengers.install(WHATSAPP, BUSINESS)
        launch()
        // Only the plus and the digits survive: "+1 (555) 010-9999" becomes +15550109999, with no
        // code in front.
        compose.onNode(hasSetTextAction()).performTextInput("+1 (555) 010-9999")
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        assertEquals("+15550109999" to WHATSAPP, Messengers.nextChat())
        compose.waitForHistory(1)

        // Written through Koin while the dialog is open; waitUntil then polls until the code text
        // appears.
        setCode("+49")
        compose.waitUntil { compose.onAllNodesWithText("+49").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("30 123")
        // The clear button beside the code ignores it.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction()) and !hasText("+49")).performClick()
        compose.onNodeWithText("+49").assertDoesNotExist()
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        assertEquals("30123" to WHATSAPP, Messengers.nextChat())
    }
}
