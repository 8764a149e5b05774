/*
 * Starts Koin once, when the application process is created, and loads the presentation, domain
 * and data modules.
 */
package dev.ellezo.wwc

import android.app.Application
import dev.ellezo.wwc.data.di.dataModule
import dev.ellezo.wwc.di.presentationModule
import dev.ellezo.wwc.domain.di.domainModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Application class.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Gives Koin this Application as its Android context, which module definitions can
            // then request.
            androidContext(this@App)
            modules(
                presentationModule,
                domainModule,
                dataModule,
            )
        }
    }
}
