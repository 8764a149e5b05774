/*
 * Adapts an androidx DataStore of AppSettings to the AppDataStore interface.
 */
package dev.ellezo.wwc.core.storage

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

internal class AppDataStoreImpl(
    private val dataStore: DataStore<AppSettings>
) : AppDataStore {
    override val appSettings: Flow<AppSettings> get() = dataStore.data

    override suspend fun updateAppSettings(appSettings: AppSettings) {
        // Discards the current value and writes the given settings whole.
        dataStore.updateData { appSettings }
    }
}
