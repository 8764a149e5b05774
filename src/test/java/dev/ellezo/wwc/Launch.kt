/*
 * Boots the app under Robolectric and lets its main looper run for about a second. It then paints
 * every window into one screen-sized bitmap and writes that bitmap to a PNG under target. Windows
 * are drawn in the order the window manager lists them, so a dialog lands over the window beneath
 * it.
 */
package dev.ellezo.wwc

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.test.core.app.ActivityScenario
import dev.ellezo.wwc.ui.settings.SettingsActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: the README's start command. It starts the app under Robolectric as Android's
 * launcher would (App and the launcher activity from the manifest; -Dscreen=settings starts
 * SettingsActivity instead), with the messenger packages of -Dapps installed, and saves the screen
 * that shows as a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi")
class Launch {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val app = Messengers.app
        // -Dapps is split on commas and blank parts are dropped, so -Dapps= with nothing after it
        // installs no messenger.
        Messengers.install(*System.getProperty("apps", Messengers.WHATSAPP).split(',').filter { it.isNotBlank() }.toTypedArray())
        val screen = System.getProperty("screen", "main")
        // The type argument only types the scenario; the intent decides which activity starts.
        ActivityScenario.launch<SettingsActivity>(
            if (screen == "settings") Intent(app, SettingsActivity::class.java)
            else app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        )
        // Lets the DataStore answer and Compose draw its frames.
        repeat(20) {
            // Each turn moves the looper's clock by 50 ms and runs whatever falls due, then sleeps
            // so that work on other threads can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val metrics = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in WindowManagerGlobal.getInstance().windowViews) {
            val params = view.layoutParams as WindowManager.LayoutParams
            // A dimming window first darkens everything already drawn below it: a dimAmount of 0.6
            // gives alpha 153.
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // Robolectric places every window at the top left; a dialog's window stands centred.
            val centred = params.gravity == Gravity.CENTER
            canvas.save()
            canvas.translate(
                if (centred) (bitmap.width - view.width) / 2f else 0f,
                if (centred) (bitmap.height - view.height) / 2f else 0f,
            )
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screen-$screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $file")
    }
}
