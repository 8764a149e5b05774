/*
 * Hosts every settings page in one NavHost: the home page links to country code, default app,
 * history and about, and each page returns through the shared back lambda. The start page is
 * chosen once from the launch intent, home by default or the country code page when
 * startOnCountryCode sets its extra, so then only that page is on the back stack.
 */
package dev.ellezo.wwc.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dev.ellezo.wwc.presentation.ui.navigation.AboutRoute
import dev.ellezo.wwc.presentation.ui.navigation.CountryCodeRoute
import dev.ellezo.wwc.presentation.ui.navigation.DefaultAppRoute
import dev.ellezo.wwc.presentation.ui.navigation.HistoryRoute
import dev.ellezo.wwc.presentation.ui.navigation.SettingsHomeRoute
import dev.ellezo.wwc.ui.settings.about.AboutPage
import dev.ellezo.wwc.ui.settings.defaultapp.DefaultAppPage
import dev.ellezo.wwc.ui.settings.defaultcode.DefaultCodePage
import dev.ellezo.wwc.ui.settings.history.HistoryPage
import dev.ellezo.wwc.ui.settings.home.SettingsHomePage
import dev.ellezo.wwc.ui.theme.AppTheme

class SettingsActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // getBooleanExtra gives false when the extra is absent, which is what start(context)
        // sends.
        val start: Any = if (intent.getBooleanExtra(EXTRA_COUNTRY_CODE, false)) CountryCodeRoute else SettingsHomeRoute
        setContent {
            AppTheme(isDialog = false) {
                val navController = rememberNavController()
                // The first page has nothing under it: leaving it closes the activity.
                val back: () -> Unit = { if (!navController.popBackStack()) finish() }
                // Each destination is keyed by its route type through composable<T>, and navigate
                // pushes that route object onto the back stack above the current page.
                NavHost(navController = navController, startDestination = start) {
                    composable<SettingsHomeRoute> {
                        SettingsHomePage(
                            onCountryCodeClick = { navController.navigate(CountryCodeRoute) },
                            onDefaultAppClick = { navController.navigate(DefaultAppRoute) },
                            onAboutClick = { navController.navigate(AboutRoute) },
                            onHistoryClick = { navController.navigate(HistoryRoute) },
                            onBackPress = back,
                        )
                    }
                    composable<CountryCodeRoute> { DefaultCodePage(onBackPress = back) }
                    composable<DefaultAppRoute> { DefaultAppPage(onBackPress = back) }
                    composable<HistoryRoute> { HistoryPage(onBackPress = back) }
                    composable<AboutRoute> { AboutPage(onBackPress = back) }
                }
            }
        }
    }

    /**
     * EXTRA_COUNTRY_CODE stays private, so only these two builders set it.
     */
    companion object {
        private const val EXTRA_COUNTRY_CODE = "country_code"

        fun start(context: Context) {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }

        fun startOnCountryCode(context: Context) {
            // The true extra makes onCreate start on the country code page.
            context.startActivity(Intent(context, SettingsActivity::class.java).putExtra(EXTRA_COUNTRY_CODE, true))
        }
    }
}
