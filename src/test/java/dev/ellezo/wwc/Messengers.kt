/*
 * Test helpers shared by the suites: fake installs and intent capture through Robolectric's
 * shadows, and waits that keep the main looper turning so DataStore results reach the app's
 * collectors. All the waits build on waitLooping, and offMain and waitForHistory add reads and
 * writes made away from the main thread.
 */
package dev.ellezo.wwc

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.IdlingRegistry
import androidx.test.espresso.IdlingResource
import dev.ellezo.wwc.domain.models.History
import dev.ellezo.wwc.domain.usecase.ObserveHistoryUseCase
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/**
 * The outside host: the messenger apps as packages in Robolectric's package manager, and the chat
 * as the intent that the app sends.
 */
object Messengers {
    const val WHATSAPP = "com.whatsapp"
    const val BUSINESS = "com.whatsapp.w4b"

    /**
     * A getter, so each use reaches the application of the test that is running.
     */
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs on the object's first use; the resource stays registered from then on.
     */
    init {
        // Whenever Espresso waits, pending snapshot changes are applied, as Compose's own
        // GlobalSnapshotManager does on a device; under Robolectric they were seen left unapplied,
        // and Compose then never got idle.
        IdlingRegistry.getInstance().register(object : IdlingResource {
            override fun getName() = "snapshot changes"
            override fun isIdleNow(): Boolean {
                // It always reports idle, so it never holds a wait up; it is there only for the
                // apply call it makes each time it is asked.
                Snapshot.sendApplyNotifications()
                return true
            }
            override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback?) = Unit
        })
    }

    fun install(vararg packages: String) = packages.forEach {
        // A PackageInfo with only a package name is enough for the package manager to list that
        // package as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it })
    }

    /** The next intent that the app started; it fails when there is none. */
    fun nextIntent(): Intent = shadowOf(app).nextStartedActivity!!

    /** The number of the chat that the app opened, and the app it opened it in. */
    fun nextChat(): Pair<String?, String?> = nextIntent().let {
        // Any other action fails with IllegalStateException.
        check(it.action == Intent.ACTION_VIEW)
        Uri.parse(it.dataString).getQueryParameter("phone") to it.`package`
    }
}

/**
 * Waits while the main looper runs: the DataStore answers on its own thread, and the app's
 * collectors on the main one take it up.
 */
fun ComposeTestRule.waitLooping(condition: () -> Boolean) = waitUntil(5_000) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

fun ComposeTestRule.waitFor(matcher: SemanticsMatcher) = waitLooping {
    onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
}

/** Calls the app's Koin off the main thread, which the app's collectors need meanwhile. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
fun <T> ComposeTestRule.offMain(block: suspend Koin.() -> T): T {
    // Runs on the IO dispatcher while this thread keeps the looper turning; getCompleted rethrows
    // any failure from the block.
    val result = GlobalScope.async(Dispatchers.IO) { GlobalContext.get().block() }
    waitLooping { result.isCompleted }
    return result.getCompleted()
}

/**
 * The stored history once it holds [size] entries: a user's next step comes after the write has
 * landed. Each try reads afresh, as a page opened then would.
 */
fun ComposeTestRule.waitForHistory(size: Int): List<History> {
    var history = emptyList<History>()
    waitLooping {
        // runBlocking on IO waits for one fresh value on each poll instead of holding a collector
        // open.
        history = runBlocking(Dispatchers.IO) { GlobalContext.get().get<ObserveHistoryUseCase>()().first() }
        history.size == size
    }
    return history
}
