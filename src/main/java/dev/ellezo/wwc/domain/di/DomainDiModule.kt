/*
 * Registers the domain layer's use cases with Koin, binding each use-case interface to its
 * implementation. Each binding is a factory, so every injection builds a fresh instance, and each
 * implementation receives one constructor argument that get() resolves from whichever loaded
 * module supplies that type.
 */
package dev.ellezo.wwc.domain.di

import dev.ellezo.wwc.domain.usecase.AddHistoryUseCase
import dev.ellezo.wwc.domain.usecase.AddHistoryUseCaseImpl
import dev.ellezo.wwc.domain.usecase.ClearHistoryUseCase
import dev.ellezo.wwc.domain.usecase.ClearHistoryUseCaseImpl
import dev.ellezo.wwc.domain.usecase.DeleteHistoryUseCase
import dev.ellezo.wwc.domain.usecase.DeleteHistoryUseCaseImpl
import dev.ellezo.wwc.domain.usecase.ObserveHistoryUseCase
import dev.ellezo.wwc.domain.usecase.ObserveHistoryUseCaseImpl
import dev.ellezo.wwc.domain.usecase.ObserveSelectedAppUseCase
import dev.ellezo.wwc.domain.usecase.ObserveSelectedAppUseCaseImpl
import dev.ellezo.wwc.domain.usecase.ObserveSelectedCountryUseCase
import dev.ellezo.wwc.domain.usecase.ObserveSelectedCountryUseCaseImpl
import dev.ellezo.wwc.domain.usecase.ObserveSettingsUseCase
import dev.ellezo.wwc.domain.usecase.ObserveSettingsUseCaseImpl
import dev.ellezo.wwc.domain.usecase.UpdateSelectedAppUseCase
import dev.ellezo.wwc.domain.usecase.UpdateSelectedAppUseCaseImpl
import dev.ellezo.wwc.domain.usecase.UpdateSelectedCountryUseCase
import dev.ellezo.wwc.domain.usecase.UpdateSelectedCountryUseCaseImpl
import dev.ellezo.wwc.domain.usecase.UpdateSettingsUseCase
import dev.ellezo.wwc.domain.usecase.UpdateSettingsUseCaseImpl
import org.koin.dsl.module

/**
 * Koin resolves these get() calls only when a use case is requested, so this module must be loaded
 * with one that provides each implementation's dependency.
 */
val domainModule = module {
    // The type argument registers the interface that callers inject; without it, only the Impl
    // class would be bound.
    factory<ObserveSelectedCountryUseCase> { ObserveSelectedCountryUseCaseImpl(get()) }
    factory<ObserveSettingsUseCase> { ObserveSettingsUseCaseImpl(get()) }
    factory<ObserveSelectedAppUseCase> { ObserveSelectedAppUseCaseImpl(get()) }
    factory<UpdateSelectedCountryUseCase> { UpdateSelectedCountryUseCaseImpl(get()) }
    factory<UpdateSelectedAppUseCase> { UpdateSelectedAppUseCaseImpl(get()) }
    factory<UpdateSettingsUseCase> { UpdateSettingsUseCaseImpl(get()) }
    factory<ObserveHistoryUseCase> { ObserveHistoryUseCaseImpl(get()) }
    factory<AddHistoryUseCase> { AddHistoryUseCaseImpl(get()) }
    factory<DeleteHistoryUseCase> { DeleteHistoryUseCaseImpl(get()) }
    factory<ClearHistoryUseCase> { ClearHistoryUseCaseImpl(get()) }
}
