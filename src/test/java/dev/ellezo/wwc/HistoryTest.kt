/*
 * Runs the history feature end to end under Robolectric. Two chats are started from the main
 * dialog, then the settings' history page is checked for order, restarting and deleting. Each step
 * waits for the stored history or for the node it needs, because DataStore writes finish on
 * another thread.
 */
package dev.ellezo.wwc

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import dev.ellezo.wwc.Messengers.WHATSAPP
import dev.ellezo.wwc.domain.models.CountryCode
import dev.ellezo.wwc.domain.usecase.UpdateSelectedCountryUseCase
import dev.ellezo.wwc.ui.main.MainActivity
import dev.ellezo.wwc.ui.settings.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun historyListsNewestFirstStartsAChatAndDeletes() {
        Messengers.install(WHATSAPP)
        val dialog = ActivityScenario.launch(MainActivity::class.java)
        // Each start is read back with nextChat, so the later check of the restarted chat sees
        // only that one intent.
        for ((index, number) in listOf("+15550001", "+15550002").withIndex()) {
            compose.onNode(hasSetTextAction()).performTextReplacement(number)
            compose.onNodeWithText("Start").performClick()
            compose.waitForIdle()
            Messengers.nextChat()
            // Waiting for the stored count keeps the second entry from racing the first write.
            compose.waitForHistory(index + 1)
            // Entries a millisecond apart keep their order.
            Thread.sleep(5)
        }
        dialog.close()
        // A default code is set, and the entry's number, which holds its own code, ignores it.
        compose.offMain { get<UpdateSelectedCountryUseCase>()(CountryCode("+55")) }

        ActivityScenario.launch(SettingsActivity::class.java)
        compose.onNodeWithText("History").performClick()
        compose.waitFor(hasText("+15550001"))
        val top = { number: String -> compose.onNodeWithText(number).fetchSemanticsNode().boundsInRoot.top }
        // A smaller top lies higher on screen, so the later number must be listed above the
        // earlier one.
        assertTrue(top("+15550002") < top("+15550001"))

        compose.onNodeWithText("+15550001").performClick()
        compose.onNodeWithText("Yes").performClick()
        compose.waitFor(hasText("Start a chat"))
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        // The restarted chat goes out with the entry's number as it was stored, in the only
        // installed app.
        assertEquals("+15550001" to WHATSAPP, Messengers.nextChat())
        compose.onNodeWithText("Cancel").performClick()

        // The restart of that chat is the newest entry now: delete it, then all after confirming.
        compose.waitLooping { compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size == 3 }
        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        compose.waitLooping { compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size == 2 }
        // The delete-all row asks first; only Delete all empties the list and brings back the
        // empty-state text.
        compose.onNodeWithText("Delete history").performClick()
        compose.onNodeWithText("Delete all").performClick()
        compose.waitFor(hasText("No chats started yet"))
    }
}
