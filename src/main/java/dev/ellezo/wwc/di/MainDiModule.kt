/*
 * Registers the five view models with Koin, building each with constructor arguments that get()
 * resolves by type from the other loaded modules.
 */
package dev.ellezo.wwc.di

import dev.ellezo.wwc.ui.dialog.phoneinput.InputDialogViewModel
import dev.ellezo.wwc.ui.settings.defaultapp.DefaultAppViewModel
import dev.ellezo.wwc.ui.settings.defaultcode.DefaultCodeViewModel
import dev.ellezo.wwc.ui.settings.history.HistoryViewModel
import dev.ellezo.wwc.ui.settings.home.SettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models; their storage is data's DataStore (dataModule).
 */
val presentationModule = module {
    // androidContext() needs Koin to have been started with an Android context, or resolving this
    // view model fails.
    viewModel { DefaultCodeViewModel(get(), get(), androidContext()) }
    viewModel { SettingsViewModel(get()) }
    viewModel { InputDialogViewModel(get(), get()) }
    viewModel { DefaultAppViewModel(get(), get()) }
    viewModel { HistoryViewModel(get(), get(), get()) }
}
