/*
 * Drives the settings screens through their visible text: opening them from the phone dialog, the
 * home list, choosing and searching country codes, choosing the default app, and the about page.
 * Stored values are read back through ObserveSettingsUseCase off the main thread. Each check that
 * follows a write waits for the text the new state produces.
 */
package dev.ellezo.wwc

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import dev.ellezo.wwc.Messengers.BUSINESS
import dev.ellezo.wwc.Messengers.WHATSAPP
import dev.ellezo.wwc.domain.models.CountryCode
import dev.ellezo.wwc.domain.usecase.ObserveSettingsUseCase
import dev.ellezo.wwc.domain.usecase.UpdateSelectedCountryUseCase
import dev.ellezo.wwc.ui.main.MainActivity
import dev.ellezo.wwc.ui.settings.SettingsActivity
import dev.ellezo.wwc.ui.settings.about.PrivacyPolicyUrl
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    /** Opens the settings as the phone dialog's settings icon does. */
    private fun openSettings(): ActivityScenario<SettingsActivity> {
        // The first clickable node of the dialog is taken to be the settings icon. Its start
        // intent is checked, then replayed in a fresh scenario after the dialog closes.
        val dialog = ActivityScenario.launch(MainActivity::class.java)
        compose.onAllNodes(hasClickAction())[0].performClick()
        val intent = Messengers.nextIntent()
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        dialog.close()
        return ActivityScenario.launch(intent)
    }

    /**
     * Reads one value of the stored settings on the IO dispatcher while the main looper keeps
     * running.
     */
    private fun storedSettings() = compose.offMain { get<ObserveSettingsUseCase>()().first() }

    @Test
    fun homeListsTheSettingsWithoutTheAppChoiceForOneAppAndBackCloses() {
        Messengers.install(WHATSAPP)
        val scenario = openSettings()
        compose.onNodeWithText("No code selected").assertExists()
        compose.onNodeWithText("History").assertExists()
        compose.onNodeWithText("About").assertExists()
        // With one messenger installed, the home list leaves out the app choice.
        compose.onNodeWithText("Default app").assertDoesNotExist()
        compose.onNodeWithContentDescription("Back").performClick()
        // Back finishes the activity.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    @Test
    fun chosenCountryIsStoredShownOnHomeAndMarked() {
        Messengers.install(WHATSAPP)
        openSettings()
        compose.onNodeWithText("Default country code").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("bra")
        // "bra" keeps Brazil and drops Canada, whose name does not contain it.
        compose.onNodeWithText("Canada").assertDoesNotExist()
        compose.onNodeWithText("Brazil").performClick()
        // Once the new setting has been read, the home row shows the country name with its code in
        // brackets.
        compose.waitFor(hasText("Brazil (+55)"))
        assertEquals(CountryCode("+55"), storedSettings().selectedCountryCode)

        compose.onNodeWithText("Default country code").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("bra")
        // On the next visit the stored country carries the Selected mark.
        compose.waitFor(hasText("Brazil") and hasContentDescription("Selected"))
    }

    /** From the code in the dialog; the search keeps the countries whose name or code holds the text. */
    @Test
    fun searchMatchesNameOrCodeAndMayMatchNone() {
        Messengers.install(WHATSAPP)
        // +49 is stored before the dialog opens, so it shows as a tappable code.
        compose.offMain { get<UpdateSelectedCountryUseCase>()(CountryCode("+49")) }
        val dialog = ActivityScenario.launch(MainActivity::class.java)
        compose.waitFor(hasText("+49"))
        compose.onNodeWithText("+49").performClick()
        // Tapping the code starts settings at the code search, as the search field used below
        // shows.
        val intent = Messengers.nextIntent()
        dialog.close()
        ActivityScenario.launch<SettingsActivity>(intent)
        val search = compose.onNode(hasSetTextAction())
        // Upper-case "GERM" still finds Germany, since names are matched without regard to case.
        search.performTextInput("GERM")
        compose.onNodeWithText("Germany").assertExists()
        compose.onNodeWithText("Brazil").assertDoesNotExist()
        // A code query matches against the codes, here Brazil's +55.
        search.performTextReplacement("+55")
        compose.onNodeWithText("Brazil").assertExists()
        compose.onNodeWithText("Germany").assertDoesNotExist()
        search.performTextReplacement("zzz")
        // No node holds a "+", so no country row is listed, while the row that clears the code
        // stays.
        assertEquals(0, compose.onAllNodesWithText("+", substring = true).fetchSemanticsNodes().size)
        compose.onNodeWithText("No default code").assertExists()
    }

    @Test
    fun chosenAppIsStoredAndTheNextChatOpensInIt() {
        // With two messengers installed, the Default app row appears.
        Messengers.install(WHATSAPP, BUSINESS)
        openSettings()
        compose.onNodeWithText("Default app").performClick()
        compose.onNodeWithText("WhatsApp Business").performClick()
        // Choosing returns to the home page, which then names the chosen app.
        compose.waitFor(hasText("Settings"))
        compose.waitFor(hasText("WhatsApp Business"))
        assertEquals(BUSINESS, storedSettings().defaultApp.bundleId)

        ActivityScenario.launch(MainActivity::class.java)
        // No code is stored, so the number goes out as typed, to the chosen app.
        compose.onNode(hasSetTextAction()).performTextInput("5550109")
        compose.onNodeWithText("Start").performClick()
        compose.waitForIdle()
        assertEquals("5550109" to BUSINESS, Messengers.nextChat())
    }

    @Test
    fun aboutShowsTheVersionAndOpensEachLink() {
        Messengers.install(WHATSAPP)
        openSettings()
        compose.onNodeWithText("About").performClick()
        compose.onNodeWithText("Version ${BuildConfig.VERSION_NAME}").assertExists()
        compose.onNodeWithText("Privacy policy").performClick()
        val intent = Messengers.nextIntent()
        // The link opens as a VIEW intent on PrivacyPolicyUrl.
        assertEquals(Intent.ACTION_VIEW to PrivacyPolicyUrl, intent.action to intent.dataString)
    }
}
