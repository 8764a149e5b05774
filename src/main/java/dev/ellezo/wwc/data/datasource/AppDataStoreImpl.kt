package dev.ellezo.wwc.data.datasource

import androidx.datastore.core.DataStore
import dev.ellezo.wwc.data.models.AppLocalData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn

class AppDataStoreImpl(
    private val dataStore: DataStore<AppLocalData>
) : AppDataStore {
    // One reading of dataStore.data for all callers: a reading that starts while a write is under
    // way can keep the value from before it and miss that write. This one has its first value
    // before any write below starts, so it gets every write.
    private val stored = dataStore.data.shareIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, replay = 1)

    /**
     * Emits the stored value, then every later update.
     */
    override val appLocalData: Flow<AppLocalData>
        get() = stored

    override suspend fun updateAppLocalData(updatedData: AppLocalData) {
        // The transform ignores the current value, so the last write wins.
        updateAppLocalData { updatedData }
    }

    override suspend fun updateAppLocalData(transform: (AppLocalData) -> AppLocalData) {
        stored.first()
        dataStore.updateData { transform(it) }
    }
}
