package dev.ellezo.wwc.di

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dev.ellezo.wwc.core.storage.AppDataStore
import dev.ellezo.wwc.core.storage.AppDataStoreImpl
import dev.ellezo.wwc.core.storage.AppSettingsSerializer
import dev.ellezo.wwc.ui.main.dialog.input.InputDialogViewModel
import dev.ellezo.wwc.ui.main.settings.defaultcode.DefaultCodeViewModel
import dev.ellezo.wwc.ui.main.settings.home.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainDiModule = module {

    // DataStore allows one active instance per file, so this stays a single; a second instance on
    // "app_settings.json" would fail.
    single {
        DataStoreFactory.create(
            serializer = AppSettingsSerializer,
            produceFile = { get<Context>().dataStoreFile("app_settings.json") }
        )
    }

    // Callers depend on the AppDataStore interface; get() resolves the DataStore single above.
    single<AppDataStore> { AppDataStoreImpl(get()) }

    viewModel { DefaultCodeViewModel(get()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { InputDialogViewModel(get()) }
}
