package dev.ellezo.wwc.data.datasource

import androidx.datastore.core.DataStore
import dev.ellezo.wwc.data.models.AppLocalData
import kotlinx.coroutines.flow.Flow

class AppDataStoreImpl(
    private val dataStore: DataStore<AppLocalData>
) : AppDataStore {
    /**
     * Emits the stored value, then every later update.
     */
    override val appLocalData: Flow<AppLocalData>
        get() = dataStore.data

    override suspend fun updateAppLocalData(updatedData: AppLocalData) {
        // The transform ignores the current value, so the last write wins.
        dataStore.updateData { updatedData }
    }

    override suspend fun updateAppLocalData(transform: (AppLocalData) -> AppLocalData) {
        dataStore.updateData { transform(it) }
    }
}
