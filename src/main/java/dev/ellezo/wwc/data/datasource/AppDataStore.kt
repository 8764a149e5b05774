package dev.ellezo.wwc.data.datasource

import dev.ellezo.wwc.data.models.AppLocalData
import kotlinx.coroutines.flow.Flow

interface AppDataStore {

    val appLocalData: Flow<AppLocalData>

    /**
     * Replaces the whole stored AppLocalData, so callers must pass a complete object.
     */
    suspend fun updateAppLocalData(updatedData: AppLocalData)
}
