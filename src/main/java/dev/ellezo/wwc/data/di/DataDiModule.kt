/*
 * Koin module for the data layer: one DataStore over AppLocalData is wrapped by one AppDataStore,
 * which both repositories receive through get(). Every binding is a single, built on first request
 * and reused afterwards.
 */
package dev.ellezo.wwc.data.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dev.ellezo.wwc.data.datasource.AppDataStore
import dev.ellezo.wwc.data.datasource.AppDataStoreImpl
import dev.ellezo.wwc.data.datasource.DataStoreFileName
import dev.ellezo.wwc.data.models.AppLocalData
import dev.ellezo.wwc.data.repository.AppSettingsRepositoryImpl
import dev.ellezo.wwc.data.repository.HistoryRepositoryImpl
import dev.ellezo.wwc.data.serializer.AppLocalDataSerializer
import dev.ellezo.wwc.domain.repository.AppSettingsRepository
import dev.ellezo.wwc.domain.repository.HistoryRepository
import org.koin.dsl.module

val dataModule = module {
    // Must stay a single: DataStore allows only one active instance per file in a process.
    single<DataStore<AppLocalData>> {
        // produceFile is called only when DataStore first needs the file, so Context is resolved
        // then; AppLocalDataSerializer turns its bytes into AppLocalData.
        DataStoreFactory.create(
            serializer = AppLocalDataSerializer,
            produceFile = { get<Context>().dataStoreFile(DataStoreFileName) }
        )
    }

    single<AppDataStore> {
        AppDataStoreImpl(
            dataStore = get(),
        )
    }

    single<AppSettingsRepository> {
        AppSettingsRepositoryImpl(
            dataSource = get(),
        )
    }

    // Both repositories share one AppDataStore, so settings and history live in the same file.
    single<HistoryRepository> { HistoryRepositoryImpl(dataSource = get()) }
}
