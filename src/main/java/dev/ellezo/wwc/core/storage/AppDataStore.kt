package dev.ellezo.wwc.core.storage

import kotlinx.coroutines.flow.Flow

/**
 * Storage for app settings; settings are read through the flow and written only as a whole.
 */
interface AppDataStore {
    val appSettings: Flow<AppSettings>

    suspend fun updateAppSettings(appSettings: AppSettings)
}
