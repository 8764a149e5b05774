package dev.ellezo.wwc.data.datasource

import dev.ellezo.wwc.data.models.AppLocalData
import kotlinx.coroutines.flow.Flow

interface AppDataStore {

    val appLocalData: Flow<AppLocalData>

    /**
     * Replaces the whole stored AppLocalData, so callers must pass a complete object.
     */
    suspend fun updateAppLocalData(updatedData: AppLocalData)

    /**
     * Applies transform to the stored value in one atomic step, so concurrent changes aren't lost.
     */
    suspend fun updateAppLocalData(transform: (AppLocalData) -> AppLocalData)
}

/**
 * File name under the app's datastore directory; renaming it orphans saved data.
 */
const val DataStoreFileName = "app_local_data.json"
